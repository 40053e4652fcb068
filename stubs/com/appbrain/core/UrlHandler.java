// Stand-in for the embedded ad SDK's missing URL handler for links inside its pages: market links
// and intent: links are opened by the app that handles them, and reported as handled.
package com.appbrain.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URISyntaxException;

public final class UrlHandler {
    private UrlHandler() {
    }

    /** Opens a market: or Play Store web link; true when the link was one. */
    public static boolean isMarketUrl(Activity activity, Uri uri) {
        boolean market = "market".equals(uri.getScheme())
                || ("play.google.com".equals(uri.getHost()) && uri.getPath() != null
                        && uri.getPath().startsWith("/store/apps"));
        if (market) {
            start(activity, new Intent(Intent.ACTION_VIEW, uri));
        }
        return market;
    }

    /** Opens an intent: link; true when the link was one. */
    public static boolean isIntentUrl(Activity activity, Uri uri) {
        if (!"intent".equals(uri.getScheme())) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            start(activity, intent);
        } catch (URISyntaxException e) {
            Log.w("AppBrain", "Bad intent link " + uri, e);
        }
        return true;
    }

    static boolean start(Activity activity, Intent intent) {
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("AppBrain", "No app for " + intent, e);
            return false;
        }
    }
}
