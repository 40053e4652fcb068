/*
 * Runs when the main thread's message queue goes idle. It first registers the alert record, then
 * shows an alert fragment for the activity. No fragment is shown if an active alert already
 * belongs to that activity, or if a fragment with the fixed tag already exists. Because queueIdle
 * returns false on every path, the handler is removed after this single run.
 */
package app.internal;

import android.app.Activity;
import android.graphics.Rect;
import android.os.MessageQueue;
import android.view.View;

import app.internal.AlertManager.AlertFragment;
import app.internal.AlertManager.AlertRecord;
import app.internal.AlertManager.Listener;
import app.model.AlertData;

import java.util.HashSet;
import java.util.Iterator;

public final class FragmentIdleHandler implements MessageQueue.IdleHandler {
    public final Activity activity;
    public final AlertData config;
    public final AlertRecord entry;

    public FragmentIdleHandler(Activity activity, AlertData config, AlertRecord entry) {
        this.activity = activity;
        this.config = config;
        this.entry = entry;
    }

    @Override
    public final boolean queueIdle() {
        // The record is stored under its key before any check, so it is registered even when no
        // new fragment is shown.
        AlertManager.entries.put(this.entry.key, this.entry);
        HashSet alerts = AlertManager.activeAlerts;
        Iterator iterator = alerts.iterator();
        // only one alert per activity
        while (iterator.hasNext()) {
            if (((AlertFragment) iterator.next()).getOwnerActivity() == this.activity) {
                return false;
            }
        }
        // This also catches a fragment under that tag that is not in the active set, for example
        // one the fragment manager restored.
        if (this.activity.getFragmentManager().findFragmentByTag(
                "appbrain.internal.AppAlertWebViewManager") == null) {
            final AlertFragment alertFragment = new AlertFragment(this.activity, this.config);
            // The fragment joins the active set before it is shown, so a later idle pass for the
            // same activity stops at the loop above.
            alerts.add(alertFragment);
            alertFragment.listener = new Listener(
                    this.activity, this.config, this.entry, alertFragment);
            View contentView = alertFragment.contentView;
            // When a content view exists, it is laid out to the window's visible frame size, so it
            // has real bounds before it is shown.
            if (contentView != null) {
                Rect visibleFrame = new Rect();
                this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                contentView.layout(0, 0, visibleFrame.width(), visibleFrame.height());
            }
            AlertFragment.show(alertFragment);
        }
        return false;
    }
}
