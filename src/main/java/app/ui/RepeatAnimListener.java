package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Repeats the results animation until the repeat counter reaches the limit.
 * It increments the counter on start and re-applies the animation on end.
 */
public final class RepeatAnimListener implements Animation.AnimationListener {

    public final ResultsPage page;
    /**
     * Shared one-element array, so the count persists across plays and is visible to the caller.
     */
    public final int[] counter;
    public final int repeatCount;
    public final Animation animation;

    public RepeatAnimListener(ResultsPage page, int[] counter, int repeatCount, Animation animation) {
        this.page = page;
        this.counter = counter;
        this.repeatCount = repeatCount;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Counts every start, including the restarts made below, so it counts total plays.
        counter[0]++;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With counter starting at 0 the animation plays repeatCount times. Example: repeatCount 3
        // plays at counts 1, 2 and 3, and stops after the third end.
        if (counter[0] < repeatCount) {
            page.resultLayout.startAnimation(this.animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
