/*
 * Ties rightFarSlideFlag on a ResultsPage to one slide animation. Repeats change nothing, and the
 * flag is separate from those of the other slides.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

public final class ResultsRightFarSlideListener implements Animation.AnimationListener {
	public final ResultsPage resultsPage;

	@Override
	public void onAnimationStart(Animation animation) {
		// rightFarSlideFlag is true exactly while this animation runs.
		resultsPage.rightFarSlideFlag = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		resultsPage.rightFarSlideFlag = false;
	}

	/**
	 * The page must not be null, because both flag writes dereference it.
	 */
	public ResultsRightFarSlideListener(ResultsPage resultsPage){
		this.resultsPage = resultsPage;
	}
}
