/*
 * A Runnable meant to be posted on the given Handler; it brings the MainMenu banner back only
 * while the app is in the foreground and the user has not left, and otherwise leaves the banner
 * hidden.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;
import com.ralnetix.bff.bfffriendshiptest.MyApplication;

/**
 * Runs after the exit popup has closed: when the app is still in front, it brings back the banner
 * that MainMenu took down for the popup.
 */
public final class AdBannerCheckRunnable implements Runnable {

    public final MainMenu menu;
    public final Handler handler;

    public AdBannerCheckRunnable(MainMenu menu, Handler handler) {
        this.menu = menu;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Drops any further queued posts of this same runnable, so a single pass does the check.
        handler.removeCallbacks(this);
        if (MyApplication.isAppInForeground && !MainMenu.userLeftApp) {
            menu.adViewDestroyed = false;
            menu.adContainer.setVisibility(View.VISIBLE);
            // The reload uses the first of the menu's stored ad requests.
            MainMenu.loadBannerAd(menu, menu.adRequests[0]);
        }
    }
}
