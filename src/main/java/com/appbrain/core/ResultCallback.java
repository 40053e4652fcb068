package com.appbrain.core;

import android.content.Context;

import app.util.Callback;

public final class ResultCallback implements Callback {
    public final BannerController controller;

    @Override
    public final void accept(Object view) {
        BannerFactory factory = (BannerFactory) view;
        // A null result falls back to the local factory, so after this call bannerFactory is never
        // null.
        if (factory == null) {
            Context context = controller.host.getContext();
            factory = new LocalBannerFactory(context, controller.config);
        }
        controller.bannerFactory = factory;
        controller.updateBannerView();
        controller.logSampleOnce();
        controller.config.setAdVisible(controller.bannerFactory != null);
        controller.loading = false;
    }

    public ResultCallback(BannerController controller) {
        this.controller = controller;
    }
}
