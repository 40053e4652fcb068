// Stand-in for Google Mobile Ads' AdSize: a banner size in dp. The anchored adaptive size keeps the
// width asked for; its height is that of a phone banner (50 dp), or of a tablet banner (90 dp) from
// 728 dp wide on.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height follows the width alone here; the library also uses the screen's size in the
        // current orientation.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
