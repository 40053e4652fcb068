// Stand-in for the embedded ad SDK's missing JavaScript object that HTML banners reach as
// "appbrain". Which calls the page makes is not known, so it offers none; it keeps what it was
// made with.
package com.appbrain.core;

import android.app.Activity;

import app.ads.RequestKey;

public final class BannerBridge {
    public final Activity activity;
    public final boolean interstitial;
    public final HtmlBannerFactory.ClickHandler clickHandler;
    public final RequestKey adId;

    public BannerBridge(Activity activity, boolean interstitial, HtmlBannerFactory.ClickHandler clickHandler, RequestKey adId) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.clickHandler = clickHandler;
        this.adId = adId;
    }
}
