/*
 * Keeps the QuestionsInput interstitial reference in step with loading. A failure clears it; a
 * success stores the ad and attaches a QuestionsFullScreenCallback, which clears the reference
 * again if showing fails or the ad is dismissed, and shows results after dismissal.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralnetix.bff.bfffriendshiptest.QuestionsInput;

public final class QuestionsInterstitialCallback extends InterstitialAdLoadCallback {
	public final QuestionsInput questionsActivity;

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// Handle the error
		Log.i("Ads Problem", loadAdError.getMessage());
		questionsActivity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd loadedAd) {
		// The field is set before the callback is attached, because the attach call reads it back.
		questionsActivity.interstitialAd = loadedAd;
		Log.i("Ads Problem", "onAdLoaded");

		FullScreenContentCallback fsCallback = new QuestionsFullScreenCallback(this);
		questionsActivity.interstitialAd.setFullScreenContentCallback(fsCallback);
	}

	public QuestionsInterstitialCallback(QuestionsInput questionsActivity){
		this.questionsActivity = questionsActivity;
	}
}
