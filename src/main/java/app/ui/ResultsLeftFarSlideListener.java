/*
 * Each of the six results slide listeners owns one flag on the ResultsPage, and this one owns
 * leftFarSlideFlag. Because every flag has its own listener, slides that overlap do not clear each
 * other's state.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Animation listener for a flag on the results page.
 * Sets the flag to true on start and false on end.
 */
public final class ResultsLeftFarSlideListener implements Animation.AnimationListener {

    public final ResultsPage page;

    /**
     * The page is fixed at construction and must not be null, because the start and end callbacks
     * dereference it.
     */
    public ResultsLeftFarSlideListener(ResultsPage page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // leftFarSlideFlag stays true from this animation's start until its end callback; repeats leave
        // it unchanged.
        page.leftFarSlideFlag = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.leftFarSlideFlag = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
