package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralnetix.bff.bfffriendshiptest.Splash;

/**
 * Whether the ad is dismissed or fails to show, the app continues to the main menu. The
 * mainMenuLaunched check stops a second launch from these callbacks.
 */
public final class SplashAdCallback extends FullScreenContentCallback {

    public final SplashInterstitialCallback loader;

    public SplashAdCallback(SplashInterstitialCallback loader){
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Splash splash = loader.splash;
        // Called when fullscreen content is dismissed.
        if (!splash.mainMenuLaunched){//launch the main menu if it hasn't been launched yet
            Splash.launchMainMenu(splash);
        }
        Log.d("TAG", "The ad was dismissed.");

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Splash splash = loader.splash;
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show." + " Error code is: " + adError.toString());
        if (!splash.mainMenuLaunched) { //launch the main menu if it hasn't been launched yet
            Splash.launchMainMenu(splash);
        }
    }


    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        loader.splash.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }


}
