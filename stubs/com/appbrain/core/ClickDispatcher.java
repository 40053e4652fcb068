// Stand-in for the embedded ad SDK's missing screen dispatcher. It turns a request into the screen
// arguments that ScreenBase and its screens read ("screen", "intlop", "src", "aid") and shows the
// screen in a ScreenDialogFragment over the activity, or in an AppBrainActivity when there is no
// live activity. The ad service behind the screens is not rebuilt.
package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

import a2.AdListener;
import app.internal.InterstitialOptions;
import app.proto.ClickType;
import app.util.MainThread;
import com.appbrain.AppBrainActivity;

public final class ClickDispatcher {
    public static final String FRAGMENT_TAG = "AppBrainScreen";

    private ClickDispatcher() {
    }

    public static void showInterstitial(Activity activity, boolean hasCallback, InterstitialOptions options,
            AdListener listener, ClickType clickType) {
        show(activity, arguments("interstitial", options, clickType));
    }

    public static void showAppPopup(Activity activity, boolean hasCallback, InterstitialOptions options,
            AdListener listener) {
        show(activity, arguments("app_popup", options, null));
    }

    public static void showOfferDialog(Activity activity, ClickRequest request) {
        show(activity, arguments("offerwall", request.options, request.clickType));
    }

    /** The text form of a banner tag, or null when there is no tag. */
    public static String tagString(Object tag) {
        return tag == null ? null : String.valueOf(tag);
    }

    public static Bundle arguments(String screen, InterstitialOptions options, ClickType clickType) {
        Bundle args = new Bundle();
        args.putString("screen", screen);
        args.putSerializable("intlop", options);
        if (clickType != null) {
            args.putInt("src", clickType.value);
        }
        if (options != null && options.adId != null) {
            args.putInt("aid", options.adId.value);
        }
        return args;
    }

    public static void show(Activity activity, Bundle args) {
        if (activity == null || MainThread.isActivityGone(activity)) {
            AppBrainActivity.start(activity, args);
            return;
        }
        ScreenDialogFragment fragment = new ScreenDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), FRAGMENT_TAG);
    }

    /** One request to show a screen: its options, what led to it and who hears about it. */
    public static final class ClickRequest {
        public final InterstitialOptions options;
        public final ClickType clickType;
        public AdListener listener;
        public boolean e;

        public ClickRequest(InterstitialOptions options, ClickType clickType) {
            this.options = options;
            this.clickType = clickType;
        }
    }
}
