// Stand-in for the embedded ad SDK's missing opener for what the offerwall's page clicks: an app
// opens when it is installed, otherwise its store page (market: link, then the web page); a URL
// opens in the app that views it.
package com.appbrain.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AppOpener {
    private AppOpener() {
    }

    /** What the page said about one click. */
    public static final class ClickInfo {
        public final boolean reported;
        public final String adId;
        public final String impData;
        public final String section;
        public final int index;

        public ClickInfo(boolean reported, String adId, String impData, String section, int index) {
            this.reported = reported;
            this.adId = adId;
            this.impData = impData;
            this.section = section;
            this.index = index;
        }
    }

    public static void open(Activity activity, String packageName, ClickInfo info) {
        if (activity == null || packageName == null) {
            return;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null && UrlHandler.start(activity, launch)) {
            return;
        }
        if (!openUrl(activity, Uri.parse("market://details?id=" + packageName))) {
            openUrl(activity, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    /** Views the URL; true when an app took it. */
    public static boolean openUrl(Activity activity, Uri uri) {
        return UrlHandler.start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }
}
