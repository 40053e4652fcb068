// Stand-in for Google Mobile Ads' AppOpenAd. load delivers a loaded ad to the callback later, on the
// main thread (an empty ad unit id fails the load; a null callback is told nothing). show reports
// the ad shown and then dismissed through its FullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public class AppOpenAd extends FullScreenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        Objects.requireNonNull(adRequest, "adRequest");
        // The orientation and context are ignored here, unlike the library, which loads an ad for
        // the orientation given.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadCallback == null) {
                return; // nobody to tell
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id"));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    /** Told whether AppOpenAd.load delivered an ad. */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
