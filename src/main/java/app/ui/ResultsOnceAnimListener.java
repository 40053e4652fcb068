package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Starts the given animation on the result layout when the observed animation ends,
 * but only if the first flag is set; the flag is cleared afterwards.
 */
public final class ResultsOnceAnimListener implements Animation.AnimationListener {

    public final ResultsPage page;
    /**
     * Only flags[0] is read; the array is held by reference, so the caller can set the flag after
     * construction.
     */
    public final boolean[] flags;
    public final Animation animation;

    public ResultsOnceAnimListener(ResultsPage page, boolean[] flags, Animation animation) {
        this.page = page;
        this.flags = flags;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // One restart per setting of flags[0]; after clearing it, later end callbacks do nothing
        // until the flag is set again.
        if (flags[0]) {
            page.resultLayout.startAnimation(this.animation);
            flags[0] = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
