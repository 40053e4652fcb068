// Stand-in for the embedded ad SDK's missing app-popup screen. Its content comes from the ad
// service, which is not rebuilt, so it makes no view: ScreenController then logs the failure and
// closes the host.
package com.appbrain.core;

import android.os.Bundle;
import android.view.View;

public final class AppPopupScreen extends ScreenBase {
    public AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getName() {
        return "app_popup";
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }
}
