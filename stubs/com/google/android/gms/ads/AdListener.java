// Stand-in for Google Mobile Ads' AdListener: told when an AdLoader's ad could not be loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
