// Stand-in for Google Mobile Ads' NativeAdOptions. The app builds it with no option set, so it holds
// nothing.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
