// Stand-in for the embedded ad SDK's missing single-app banner renderer: a banner showing the
// app's title and description; a click opens the app or its store page. The designs' art is not
// known, so every design looks the same.
package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.internal.AdData;
import app.util.MainThread;

public final class SingleAppBannerFactory extends BannerFactory {
    public final Context context;
    public final int design;
    public final int extra;
    public final BannerDesigns.Design renderer;
    public final BannerConfig config;
    public final AdData ad;

    public SingleAppBannerFactory(Context context, int design, int extra, BannerDesigns.Design renderer, BannerConfig config, AdData ad) {
        this.context = context;
        this.design = design;
        this.extra = extra;
        this.renderer = renderer;
        this.config = config;
        this.ad = ad;
    }

    @Override
    public BannerView createBanner(int width, int height) {
        TextView view = new TextView(context);
        view.setText(ad.description == null ? ad.title : ad.title + "\n" + ad.description);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = MainThread.findActivity(context);
                AppOpener.open(activity, ad.packageName, null);
            }
        });
        return new BannerView(view, "app" + design);
    }
}
