// Stand-in for the embedded ad SDK's missing WebView helper: makes a WebView, or null when the
// system cannot make one, and sets it up for the SDK's pages (JavaScript for the page's bridge, DOM
// storage).
package app.util;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewHelper {
    /** The default WebView mode. */
    public static final int DEFAULT = 0;

    private WebViewHelper() {
    }

    public static WebView create(Context context) {
        try {
            return new WebView(context);
        } catch (RuntimeException e) {
            Log.w("AppBrain", "WebView could not be created", e);
            return null;
        }
    }

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** Set up for inline ad content: configured, transparent, without scroll bars. */
    public static void resetWebView(WebView webView) {
        configure(webView);
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
