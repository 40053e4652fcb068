/*
 * Sets a window's display cutout mode; the field exists only from API level 28.
 */
package app.util;

import android.view.WindowManager;

public final class WindowCutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
