/*
 * Ties leftMiddleSlideFlag on the given ResultsPage to one slide animation. The other slides use
 * their own listeners and flags, so overlapping slides never reset this one.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Animation listener for a flag on the results page.
 * Sets the flag to true on start and false on end.
 */
public final class ResultsLeftMiddleSlideListener implements Animation.AnimationListener {

    public final ResultsPage page;

    /**
     * The page must not be null, because both the start and end callbacks write through it.
     */
    public ResultsLeftMiddleSlideListener(ResultsPage page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // leftMiddleSlideFlag stays true from this animation's start until its end callback; repeats leave
        // it unchanged.
        page.leftMiddleSlideFlag = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.leftMiddleSlideFlag = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
