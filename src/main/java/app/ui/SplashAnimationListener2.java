package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.Splash;

/**
 * Its start and end callbacks only read DEFAULT_FLAGS into a local variable, so nothing on Splash
 * changes.
 */
public final class SplashAnimationListener2 implements Animation.AnimationListener {
	public final Splash splash;

	@Override
	public void onAnimationStart(Animation animation) {
		int flags = Splash.DEFAULT_FLAGS;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		int flags = Splash.DEFAULT_FLAGS;
	}

	public SplashAnimationListener2(Splash splash){
		this.splash = splash;
	}
}
