package com.ralnetix.bff.bfffriendshiptest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

// Watches the Home and Recent Apps buttons through the close system dialogs broadcast
public final class HomeKeyWatcher
{
    /**
     * Matches only the close system dialogs action, which Home and Recent Apps send.
     */
    public final IntentFilter filter;

    public final Context context;

    public Splash.HomeKeyListener homeKeyListener;
    /**
     * Stays null until a caller assigns it, and stopWatch then does nothing.
     */
    public HomeKeyReceiver receiver;
    // Our intents here watch for the SystemDialog button presses
    public HomeKeyWatcher(Context context)
    {
        this.context = context;
        this.filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }
    // Here we unregister our receiver when it is no longer needed
    public final void stopWatch()
    {
        if (this.receiver != null)
        {
            try
            {
                // Throws when the receiver is not registered, for example on a second stopWatch
                // call. The catch keeps that from crashing.
                this.context.unregisterReceiver(this.receiver);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    // Here we define our receiver helper class and how to react in OnReceive
    public final class HomeKeyReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            {
                // "homekey" and "recentapps" are handled. Other reasons, or a missing reason, are
                // ignored.
                String reason = intent.getStringExtra("reason");
                if (reason != null)
                {
                    Log.i("OpenAppAds....HG", "action:" + action + ",reason:" + reason);
                    if (HomeKeyWatcher.this.homeKeyListener != null)
                    {
                        if (reason.equals("homekey"))
                        {
                            // home key pressed!
                            HomeKeyWatcher.this.homeKeyListener.onHomeKeyPressed();
                        }
                        else if (reason.equals("recentapps"))
                        { // recent apps button pressed!
                            HomeKeyWatcher.this.homeKeyListener.onRecentAppsPressed();
                        }
                    }
                }
            }
        }
    }
}
