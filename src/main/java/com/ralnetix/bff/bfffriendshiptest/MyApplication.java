/*
 * At process start, registers an AppLifecycleObserver with the process lifecycle and starts Mobile
 * Ads initialization with AdsInitializationListener as its callback. It also creates the
 * AppOpenManager held in a static field.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

public class MyApplication
extends Application {
    public static boolean isAppInForeground;
    public static AppOpenManager appOpenManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
        Log.i("OpenAppAds....MyApplication...", "Got to the onCreate");
        MobileAds.initialize(this, new AdsInitializationListener());
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Callback with a single no-argument onDone method.
     */
    public static interface OnDoneListener {
        public void onDone();
    }

}
