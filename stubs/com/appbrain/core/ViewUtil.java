// Stand-in for the embedded ad SDK's missing view helpers used by its screens: wrapping a screen's
// view in a RelativeLayout (with an optional overlay centred over it), the dialog window style of
// ScreenDialogFragment, and whether the device has a network connection.
package com.appbrain.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import app.util.AppContext;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** The view filling a new RelativeLayout, with the overlay (if any) centred above it. */
    public static RelativeLayout wrap(View view, View overlay) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        layout.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(overlay, params);
        }
        return layout;
    }

    public static RelativeLayout wrapWithOverlay(View view, View overlay) {
        return wrap(view, overlay);
    }

    /** A full-size dialog window with a transparent background. */
    public static void applyDialogStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
