// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of an interstitial or app-open
// ad shown full screen. Each method does nothing until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
