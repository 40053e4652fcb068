/*
 * Starts the given alpha animation on the splash's alphaLayout when run; the caller who builds the
 * runnable supplies the animation.
 */
package app.ui;

import android.view.animation.AlphaAnimation;

import com.ralnetix.bff.bfffriendshiptest.Splash;

public final class SplashFadeRunnable implements Runnable {
	public final Splash splash;
	public final AlphaAnimation animation;

	@Override
	public void run() {
		splash.alphaLayout.startAnimation(animation);
	}

	public SplashFadeRunnable(Splash splash, AlphaAnimation animation){
		this.splash = splash;
		this.animation = animation;
	}
}
