package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.HistoryLog;

/**
 * Hides the delete button when the animation ends.
 */
public final class HistoryHideAnimListener implements Animation.AnimationListener {

    public final HistoryLog log;

    public HistoryHideAnimListener(HistoryLog log) {
        this.log = log;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // hide() is deferred to the end callback, so it runs only after the observed animation has
        // finished.
        log.deleteFab.hide();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
