/*
 * An Animation.AnimationListener that mirrors one MainMenu star animation into a public field on
 * the menu, so any code holding the menu can test whether that animation is still in progress.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Keeps menu.leftMiddleAnimRunning true from animation start to animation end. Repeats leave the flag
 * unchanged.
 */
public final class MenuLeftMiddleStarListener implements Animation.AnimationListener {

    public final MainMenu menu;

    /**
     * The menu must not be null, because both flag writes dereference it.
     */
    public MenuLeftMiddleStarListener(MainMenu menu){
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        menu.leftMiddleAnimRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        menu.leftMiddleAnimRunning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
