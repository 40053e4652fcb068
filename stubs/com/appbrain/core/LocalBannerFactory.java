// Stand-in for the embedded ad SDK's missing local banner, shown when no ad came from the ad
// service. Its art is not known, so it makes no banner view: the banner stays empty.
package com.appbrain.core;

import android.content.Context;

public final class LocalBannerFactory extends BannerFactory {
    public final Context context;
    public final BannerConfig config;

    public LocalBannerFactory(Context context, BannerConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public BannerView createBanner(int width, int height) {
        return null;
    }
}
