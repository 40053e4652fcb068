/*
 * Ties rightMiddleSlideFlag on a ResultsPage to one slide animation. Repeats leave the flag as it
 * is, and no other slide's flag is touched.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

public final class ResultsRightMiddleSlideListener implements Animation.AnimationListener {
	public final ResultsPage resultsPage;

	@Override
	public void onAnimationStart(Animation animation) {
		// rightMiddleSlideFlag is true exactly while this animation runs.
		resultsPage.rightMiddleSlideFlag = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		resultsPage.rightMiddleSlideFlag = false;
	}

	/**
	 * The page must not be null, because the start and end callbacks write through it.
	 */
	public ResultsRightMiddleSlideListener(ResultsPage resultsPage){
		this.resultsPage = resultsPage;
	}
}
