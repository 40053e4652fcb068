/*
 * Click listener for a direct click. When the click setting is enabled, it builds a direct-click
 * request and shows the offer dialog in the activity found from the stored context. It then
 * forwards the click to the wrapped listener, if one is set.
 */
package app.internal;

import android.content.Context;
import android.view.View;

import app.proto.ClickType;
import api.ClickSource;
import com.appbrain.core.ClickDispatcher;
import app.util.MainThread;

/**
 * OnClickListener that reports a direct click and then calls the wrapped listener.
 */
public final class ClickOpenListener implements View.OnClickListener {

    public final Context context;
    public final View.OnClickListener listener;

    /**
     * This constructor leaves the wrapped listener null, so clicks only go to the offer dialog.
     */
    public ClickOpenListener(Context context) {
        this.context = context;
        this.listener = null;
    }

    @Override
    public final void onClick(View v) {
        if (SdkSettings.clickSetting.isEnabled()) {
            ClickSource source = new ClickSource();
            ClickDispatcher.ClickRequest request = new ClickDispatcher.ClickRequest(new InterstitialOptions(source), ClickType.DIRECT_CLICK);
            request.e = true;
            ClickDispatcher.showOfferDialog(MainThread.findActivity(context), request);
        }
        // With no wrapped listener, the click ends after the dialog step.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
