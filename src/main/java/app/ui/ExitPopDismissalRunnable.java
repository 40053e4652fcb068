/*
 * Polls shared static flags on the handler's thread. While the user is still in the app, each tick
 * checks ExitPopupActivity.popupShowing, marks the exit popup as dismissed once that is false, and
 * reposts itself after 1000 ms. The next tick sees MainMenu.exitPopDismissed, hands off to an
 * AdBannerCheckRunnable 1100 ms later and stops. If MainMenu.userLeftApp is set first, polling
 * stops and a popup that is still showing is dismissed.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Polls every second until the exit popup has been dismissed, then schedules the banner check.
 * When polling is stopped instead, the popup is dismissed if it is still showing.
 */
public final class ExitPopDismissalRunnable implements Runnable {

    public final MainMenu menu;
    public final Handler handler;

    public ExitPopDismissalRunnable(MainMenu menu, Handler handler) {
        this.menu = menu;
        this.handler = handler;
    }

    @Override
    public void run() {
        Log.i(menu.LOG_TAG, "Got inside the run inside checkForExitPopDismissal , the readyForBannerCheck is set to " + MainMenu.exitPopDismissed);
        if (MainMenu.exitPopDismissed) {
            Log.i(menu.LOG_TAG, "Got inside the readyForBannerCheck inside of checkForExitPopDismissal, calling checkIfReadyForBanner now");
            Log.i(menu.LOG_TAG, "Got inside the checkIfReadyForBanner");
            // A no-argument Handler binds to the current thread's looper, which here is the one
            // running this tick.
            Handler checkHandler = new Handler();
            checkHandler.postDelayed(new AdBannerCheckRunnable(menu, checkHandler), 1100);
            handler.removeCallbacks(this);
        } else if (!MainMenu.userLeftApp) {
            Log.i(menu.LOG_TAG, "Got inside exitPopCloseRequest was false inside of the checkForExitPopDismissal, setting a 1000ms delay");
            if (!ExitPopupActivity.popupShowing) {
                MainMenu.exitPopDismissed = true;
            }
            // The tick is reposted even after the flag is set, so the banner check is scheduled
            // one tick later.
            handler.postDelayed(this, 1000);
        } else {
            handler.removeCallbacks(this);
            if (ExitPopupActivity.popupShowing) {
                try {
                    menu.exitPopper.dismissPopup();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
