// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad, of which the app's template shows
// the headline.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    private final String headline;

    /**
     * Public here; the library's NativeAd is abstract.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Told when an AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
