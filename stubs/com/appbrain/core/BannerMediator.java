// Stand-in for the embedded ad SDK's missing banner ad selector: it would ask the ad service, which
// is not rebuilt, for a banner ad. It answers on the main thread that there is no ad (null), so
// callers fall back to their local banner.
package com.appbrain.core;

import app.model.AdInfo;
import app.proto.ClickType;
import app.util.Callback;
import app.util.MainThread;

public final class BannerMediator {
    public static BannerMediator instance;

    public void load(ClickType clickType, Integer sessionId, String adUnitId, final Callback callback) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.accept(null);
            }
        });
    }

    /** A selected ad and its position among the ad's apps. */
    public static final class Selection {
        public final AdInfo adInfo;
        public final int position;

        public Selection(AdInfo ad, int position) {
            this.adInfo = ad;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
