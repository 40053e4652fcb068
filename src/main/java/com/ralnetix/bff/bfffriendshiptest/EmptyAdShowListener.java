/*
 * An OnDoneListener whose onDone only writes a log line, so nothing else runs when it is called
 * back.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.util.Log;

public final class EmptyAdShowListener implements MyApplication.OnDoneListener
{
    @Override
    public final void onDone()
    {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onShowAdComplete (empty listener)(Activity only no listener");
    }
}
