/*
 * Abstract source of banner views for a given pixel size. BannerView pairs each view with the
 * label used in sample reports. Its onShown and onHidden hooks do nothing unless overridden. A
 * helper sorts a size into one of three categories.
 */
package com.appbrain.core;

import android.view.View;

import app.ui.Dp;

public abstract class BannerFactory {
    public abstract BannerView createBanner(int width, int height);

    public static class BannerView {
        public final View view;
        public final String label;

        public BannerView(View view, String label) {
            this.view = view;
            this.label = label;
        }

        public void onShown() {
        }

        public void onHidden() {
        }
    }

    /**
     * Example: width 0 gives 3; width at least 200dp gives 1 whatever the height; 100dp by 50dp
     * gives 2; 100dp by 40dp gives 3.
     */
    public static int sizeCategory(int width, int height) {
        if (width == 0 || height == 0) {
            // If the width or height are not known when loading, it's unknown.
            return 3;
        }
        if (width >= Dp.toPx(200.0f)) {
            return 1;
        }
        if (width >= Dp.toPx(50.0f) && height >= Dp.toPx(50.0f)) {
            return 2;
        }
        return 3;
    }
}
