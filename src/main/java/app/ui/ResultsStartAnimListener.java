/*
 * Chains animations: each time the observed animation ends, the stored animation is started on
 * page.resultLayout with no condition or counter.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Starts the given animation on the result layout when the observed animation ends.
 */
public final class ResultsStartAnimListener implements Animation.AnimationListener {

    public final ResultsPage page;
    public final Animation animation;

    public ResultsStartAnimListener(ResultsPage page, Animation animation) {
        this.page = page;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If the stored animation is the one this listener observes, it restarts indefinitely.
        page.resultLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
