/*
 * One of the six listeners that each own one ResultsPage slide flag; this one owns rightSlideFlag,
 * which is kept apart from the flags of the other slides.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Mirrors the animation into resultsPage.rightSlideFlag: true from start until end, with repeats
 * changing nothing.
 */
public final class ResultsRightSlideListener implements Animation.AnimationListener {

    public final ResultsPage resultsPage;

    /**
     * The page is fixed at construction and must not be null, because both flag writes go through
     * it.
     */
    public ResultsRightSlideListener(ResultsPage resultsPage){
        this.resultsPage =  resultsPage;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        resultsPage.rightSlideFlag = true;

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        resultsPage.rightSlideFlag = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
