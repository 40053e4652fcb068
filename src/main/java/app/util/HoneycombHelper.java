/*
 * Supplies the API 11 overrides of PlatformHelper for window hardware acceleration and for pausing
 * or resuming a WebView; the other methods keep the base behavior.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.WebView;

// Platform functionality for API level 11 and up.
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HoneycombHelper extends PlatformHelper {


    /**
     * Passing the same flag as the mask turns on only that bit and leaves the other window flags
     * unchanged.
     */
    @Override
    public final void setHardwareAccelerated(Activity activity) {
        // Enables hardware acceleration for the window.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                      WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public final void pauseWebView(WebView webView) {
        webView.onPause();
    }

    @Override
    public final void resumeWebView(WebView webView) {
        webView.onResume();
    }
}
