/*
 * Mirrors the left star animation of a MainMenu into its leftAnimRunning field, so code holding
 * the menu can tell whether that animation is still in progress.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Sets menu.leftAnimRunning while the animation runs and clears it at the end, whatever its
 * earlier value was.
 */
public final class MenuLeftStarListener implements Animation.AnimationListener {

    public final MainMenu menu;

    /**
     * The menu is fixed at construction and must not be null, because the callbacks write through
     * it.
     */
    public MenuLeftStarListener(MainMenu menu){
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        menu.leftAnimRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        menu.leftAnimRunning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
