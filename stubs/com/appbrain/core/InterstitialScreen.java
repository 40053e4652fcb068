// Stand-in for the embedded ad SDK's missing interstitial screen: its layered background over the
// backgroundView, its onScreenClick() and its static q(..). The interstitial's content comes from
// the ad service, which is not rebuilt, so it makes no view: ScreenController then logs the failure
// and closes the host.
package com.appbrain.core;

import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;

public final class InterstitialScreen extends ScreenBase {
    public LayerDrawable background;
    public View backgroundView;

    public InterstitialScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getName() {
        return "interstitial";
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }

    /** A click on the screen closes it. */
    public void onScreenClick() {
        dismiss();
    }

    public static void q(InterstitialScreen screen) {
        screen.dismiss();
    }
}
