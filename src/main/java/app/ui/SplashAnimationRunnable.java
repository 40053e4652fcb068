/*
 * Starts the four splash star animations in one pass, then removes any pending posts of itself
 * from the handler so a queued repeat does not restart them.
 */
package app.ui;

import android.os.Handler;

import com.ralnetix.bff.bfffriendshiptest.Splash;

public final class SplashAnimationRunnable implements Runnable {
	public final Splash splash;
	public final Handler handler;

	@Override
	public void run() {
		splash.rightStar.startAnimation(splash.rightAnimations);
		splash.rightMiddleStar.startAnimation(splash.midRightAnimations);
		splash.leftMiddleStar.startAnimation(splash.midLeftAnimations);
		splash.leftStar.startAnimation(splash.leftAnimations);
		handler.removeCallbacks(this);
	}

	public SplashAnimationRunnable(Splash splash, Handler handler){
		this.splash = splash;
		this.handler = handler;
	}
}
