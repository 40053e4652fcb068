package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralnetix.bff.bfffriendshiptest.AppOpenManager;
import com.ralnetix.bff.bfffriendshiptest.QuestionsInput;

public final class QuestionsFullScreenCallback extends FullScreenContentCallback {
	public final QuestionsInterstitialCallback callback;

	/** Called when the ad failed to show full screen content. */
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		// On a show failure the ad is dropped and showResults is not called from here.
		callback.questionsActivity.interstitialAd = null;
		Log.d("TAG", "The ad failed to show.");
	}

	/** Called when the ad showed the full screen content. */
	@Override
	public void onAdShowedFullScreenContent() {
		AdState.interstitialShowing = true;
		Log.d("TAG", "The ad was shown.");
	}

	/** Called when ad is dismissed. */
	@Override
	public void onAdDismissedFullScreenContent() {
		// The flags are reset before showResults, so the results screen starts with no ad marked
		// as showing.
		AdState.interstitialShowing = false;
		QuestionsInput questionsActivity = callback.questionsActivity;
		questionsActivity.interstitialAd = null;
		AppOpenManager.interstitialShowing = false;
		// Results appear only after the user closes the ad.
		questionsActivity.showResults();
		Log.d("TAG", "The ad was dismissed.");
	}

	public QuestionsFullScreenCallback(QuestionsInterstitialCallback callback){
		this.callback = callback;
	}
}
