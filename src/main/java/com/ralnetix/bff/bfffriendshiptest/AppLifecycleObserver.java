/*
 * Keeps MyApplication.isAppInForeground in step with the lifecycle this observer is added to: true
 * on ON_START and false on ON_STOP. The generated adapter below calls these two methods.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        MyApplication.isAppInForeground = true;
        Log.i("OPENAPPADS..AppLife", "Got inside the onStart(onEnterForeground)");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        MyApplication.isAppInForeground = false;
        Log.i("OPENAPPADS..AppLife", "Got inside the onStop(onEnterBackground), the " +
                "foreground state before any actions here was " + MyApplication.isAppInForeground);
    }
}
