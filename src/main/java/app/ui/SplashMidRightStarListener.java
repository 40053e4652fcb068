/*
 * Built with the Splash activity for one star animation; since it alters nothing, attaching it has
 * the same effect as attaching no listener at all.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.Splash;

/**
 * All three callbacks are empty, so this listener causes no side effects during the animation.
 */
public final class SplashMidRightStarListener implements Animation.AnimationListener {
	public final Splash splash;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	public SplashMidRightStarListener(Splash splash){
		this.splash = splash;
	}
}
