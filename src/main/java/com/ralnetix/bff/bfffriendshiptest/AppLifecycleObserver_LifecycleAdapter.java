/*
 * Passes lifecycle events to AppLifecycleObserver without reflection: ON_START calls
 * onEnterForeground, ON_STOP calls onEnterBackground, and other events do nothing. Its event
 * checks must match the observer's annotations, so the two classes change together.
 */
package com.ralnetix.bff.bfffriendshiptest;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The observer that every accepted event is passed to.
     */
    public final AppLifecycleObserver mReceiver;

    public AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger callLogger) {
        boolean hasLogger = callLogger != null;
        // The observer has no method for every event, so the any-event pass returns at once and
        // only the call for the specific event does work.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the call goes through only when callLogger.approveCall accepts the method name.
            // Without one, it always goes through.
            if (!hasLogger || callLogger.approveCall("onEnterForeground", 1)) {
                mReceiver.onEnterForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // The same logger rule as for ON_START applies, with the background method's name.
            if (!hasLogger || callLogger.approveCall("onEnterBackground", 1)) {
                mReceiver.onEnterBackground();
            }
            return;
        }
    }
}
