/*
 * Wraps SdkInit.init in a Runnable so the splash can post it; it passes the application context,
 * which outlives the splash activity that created the callback.
 */
package com.ralnetix.bff.bfffriendshiptest;

import app.internal.SdkInit;

/**
 * Posted by the splash on the main thread: starts the embedded SDK (its app context and
 * preference loading) before any screen uses it.
 */
public final class SplashStartCallback implements Runnable
{
    public final Splash activity;

    public SplashStartCallback(Splash activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        SdkInit.init(activity.getApplicationContext());
    }
}
