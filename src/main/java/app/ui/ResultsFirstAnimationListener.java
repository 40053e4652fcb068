package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

public final class ResultsFirstAnimationListener implements Animation.AnimationListener {
	public final ResultsPage resultsPage;

	@Override
	public void onAnimationStart(Animation animation) {
		// unusedFlag5 is true exactly while this animation runs.
		resultsPage.unusedFlag5 = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		resultsPage.unusedFlag5 = false;
	}

	public ResultsFirstAnimationListener(ResultsPage resultsPage){
		this.resultsPage = resultsPage;
	}
}
