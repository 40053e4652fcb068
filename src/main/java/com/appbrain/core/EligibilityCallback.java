/*
 * Receives the yes/no eligibility decision for a BannerController and picks where its banner comes
 * from. When eligible, it either sends the load to the shared BannerMediator or installs a
 * LocalBannerFactory at once. The mediator is used with a probability from config key "nbp",
 * default 0.05, and never in edit mode. When not eligible it clears the factory. The mediated path
 * returns early and leaves the controller update to ResultCallback.
 */
package com.appbrain.core;

import ads.AdBanner;
import app.ads.RequestKey;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.internal.BannerResultHandler;
import app.internal.Config;

import app.proto.ClickType;

import app.util.Callback;

public final class EligibilityCallback implements Callback {
    public final BannerController controller;

    @Override
    public final void accept(Object enabledObj) {
        final boolean enabled = (Boolean) enabledObj;

            if (enabled) {
                AdBanner.Host host = controller.host;
                // Example: with nbp at 0.05, about one eligible open in twenty goes to the
                // mediator.
                boolean useMediator = !host.isInEditMode() && Math.random() < Config.getDouble("nbp",
                        0.05);
                Context context = host.getContext();
                // Banner views are created with a light device-default theme wrapped around the
                // host context.
                context = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
                if (useMediator) {
                    RequestKey key = controller.config.adId;
                    Integer adSessionId = key != null ? key.sessionId : null;
                    ClickType clickType = ClickType.BANNER;

                    // Created on first use and kept in a static field, so every controller shares
                    // one mediator.
                    if (BannerMediator.instance == null) {
                        BannerMediator.instance = new BannerMediator();
                    }
                    BannerMediator.instance.load(clickType, adSessionId, controller.config.adUnitId,
                            new BannerResultHandler(context, controller.config, controller.resultCallback));
                    return;
                }

                controller.bannerFactory = new LocalBannerFactory(context, controller.config);
            } else {
                controller.bannerFactory = null;
            }
            // Same steps as ResultCallback: rebuild the view, try the sample log, report
            // visibility, then clear loading.
            controller.updateBannerView();
            controller.logSampleOnce();
            controller.config.setAdVisible(controller.bannerFactory != null);
            controller.loading = false;
    }

    public EligibilityCallback(BannerController controller) {
        this.controller = controller;
    }
}
