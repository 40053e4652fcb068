/*
 * A listener for a splash star animation that is built with the Splash activity; it alters no
 * state, so the animation behaves as if no listener were attached.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.Splash;

/**
 * All three callbacks are empty, so this listener causes no side effects during the animation.
 */
public final class SplashMidLeftStarListener implements Animation.AnimationListener {

    public final Splash splash;

    public SplashMidLeftStarListener(Splash splash){
        this.splash = splash;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
