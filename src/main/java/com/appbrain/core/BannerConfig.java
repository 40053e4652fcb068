/*
 * Holds a banner's settings, copied field by field from a mutable Builder, and two helpers that
 * pass lifecycle events to the optional listener. Both helpers do nothing when no listener was
 * set. They catch and print any Throwable the listener throws, so a failing listener does not
 * break the banner code calling them.
 */
package com.appbrain.core;

import ads.AdBanner;
import ads.BannerListener;
import app.ads.RequestKey;

public final class BannerConfig {
    public final BannerListener listener;
    public final int width;
    public final int height;
    public final int timeout;
    public final int adType;
    public final int maxRetries;
    public final RequestKey adId;
    public final AdBanner.CreativeSize size;
    public final AdBanner.CreativeSize fallbackSize;
    public final boolean debug;
    public final String adUnitId;

    /**
     * Values are copied once, so later changes to the builder do not reach this config.
     */
    public BannerConfig(Builder builder) {
        listener = builder.listener;
        width = builder.width;
        height = builder.height;
        timeout = builder.timeout;
        adType = builder.adType;
        maxRetries = builder.maxRetries;
        adId = builder.adId;
        size = builder.size;
        fallbackSize = builder.fallbackSize;
        debug = builder.debug;
        adUnitId = builder.adUnitId;
    }

    public final void destroy() {
        if (listener != null) {
            try {
                listener.onDestroy();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Called by the eligibility and result callbacks and by BannerController.onOpen, with whether
     * a banner factory is currently set.
     */
    public final void setAdVisible(boolean adVisible) {
        if (listener != null) {
            try {
                listener.onVisibilityChanged(adVisible);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static final class Builder {
        /**
         * Declared volatile, so a listener set on one thread is seen by readers on another.
         */
        public volatile BannerListener listener;
        public int width;
        public int height;
        public int timeout;
        public int adType;
        public int maxRetries;
        public RequestKey adId;
        /**
         * RESPONSIVE is resolved in onMeasure to LARGE or STANDARD by screen size.
         */
        public AdBanner.CreativeSize size = AdBanner.CreativeSize.RESPONSIVE;
        /**
         * Also defaults to RESPONSIVE; BannerController.onMeasure resolves this value to pick the
         * banner height, while size picks the width.
         */
        public AdBanner.CreativeSize fallbackSize = AdBanner.CreativeSize.RESPONSIVE;
        public boolean debug;
        public String adUnitId;
    }
}
