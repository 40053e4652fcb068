// Stand-in for the embedded ad SDK's missing HTML banner renderer: the banner is the WebView that
// already holds the ad's HTML; url is the ad's address with its query. Its nested ClickHandler is
// the click handler handed to the page's "appbrain" bridge (BannerBridge).
package com.appbrain.core;

import android.content.Context;
import android.webkit.WebView;

public final class HtmlBannerFactory extends BannerFactory {
    public final WebView webView;
    public final String url;

    public HtmlBannerFactory(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public BannerView createBanner(int width, int height) {
        return new BannerView(webView, "html");
    }

    /** The context and banner settings a click from the page works with. */
    public static final class ClickHandler {
        public final Context context;
        public final BannerConfig config;

        public ClickHandler(Context context, BannerConfig config) {
            this.context = context;
            this.config = config;
        }
    }
}
