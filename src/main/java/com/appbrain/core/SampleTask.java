/*
 * Reads platform flags off the main thread, then decides whether this banner is sampled in and
 * passes that to the eligibility callback. It is eligible only when the flags are at least 5000
 * and a random draw falls below the rate. The rate comes from "bmedsample" in debug configs or
 * "bsample" otherwise, defaults to 1.0 and is clamped to 0..1.
 */
package com.appbrain.core;

import app.internal.Config;

import app.util.BackgroundTask;
import app.util.Callback;
import app.util.PlatformHelper;

public final class SampleTask extends BackgroundTask {
    public final BannerController controller;
    public final Callback callback;

    public SampleTask(BannerController controller, EligibilityCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        return PlatformHelper.getInstance().getFlags();
    }

    @Override
    public final void onPostExecute(Object flagsObj) {
        // Example: a rate of 1.7 clamps to 1.0 and always passes when flags reach 5000; a rate of
        // -0.2 clamps to 0 and never passes.
        boolean result = (Integer) flagsObj >= 5000 && Math.random()
                < Math.max(0.0, Math.min(1.0, Config.getDouble(
                controller.config.debug ? "bmedsample" : "bsample", 1.0)));
        callback.accept(result);
    }
}
