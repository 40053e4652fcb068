// Stand-in for the embedded ad SDK's missing redirect screen. What it redirects to comes from the
// ad service, which is not rebuilt, so it makes no view: ScreenController then logs the failure and
// closes the host.
package com.appbrain.core;

import android.os.Bundle;
import android.view.View;

public final class RedirectScreen extends ScreenBase {
    public RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getName() {
        return "redirect";
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }
}
