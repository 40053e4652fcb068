/*
 * Receives the completion callback for the Mobile Ads initialization started in Splash.onCreate,
 * and only writes an info log; it makes no ad request itself.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus)
    {
        Log.i("ADS", "---------------------------------------> THe init of Mobile Ads in splash is now complete, setting up ad Request and loadingInter() now");

    }
}
