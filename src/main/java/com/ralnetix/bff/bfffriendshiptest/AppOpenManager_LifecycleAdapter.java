/*
 * Passes process lifecycle events to AppOpenManager without reflection. Only ON_START reaches
 * onStart, which tries to show the cached ad. Every other event and the any-event pass do nothing.
 */
package com.ralnetix.bff.bfffriendshiptest;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger callLogger) {
        boolean hasLogger = callLogger != null;
        // AppOpenManager has no method for every event, so the any-event pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, onStart runs only when callLogger.approveCall accepts the name. Without one, it
            // always runs.
            if (!hasLogger || callLogger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
