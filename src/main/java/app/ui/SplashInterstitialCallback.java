/*
 * Tracks the splash interstitial. A failed load logs the message and clears splash.interstitialAd;
 * a successful load stores the ad and attaches a SplashAdCallback built from this callback.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralnetix.bff.bfffriendshiptest.Splash;

public final class SplashInterstitialCallback extends InterstitialAdLoadCallback {
	public final Splash splash;

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// Handle the error
		Log.i("InterstitialAd", loadAdError.getMessage());

		splash.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd loadedAd) {
		Log.i("Ads", "_______________________________________________________________________________An Interstitial Ad has now been successfully loaded");
		SplashAdCallback adCallback = new SplashAdCallback(this);
		// The ad is stored first, because the next line reads it back from the field.
		splash.interstitialAd = loadedAd;
		splash.interstitialAd.setFullScreenContentCallback(adCallback);
	}

	public SplashInterstitialCallback(Splash splash){
		this.splash = splash;
	}
}
