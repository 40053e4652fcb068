/*
 * Receives the completion callback from Mobile Ads initialization, which MyApplication passes to
 * MobileAds.initialize, and only logs an info line while ignoring the status argument.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener
implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("Ads", "Mobile Ads in the MyApplication class has just been loaded");
    }
}
