package app.ui;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Runs the main menu's ad and consent setup.
 */
public final class MainMenuRunnable implements Runnable {

    public final MainMenu menu;

    public MainMenuRunnable(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Wraps the static setup so it can be posted; the menu is passed as both arguments.
        MainMenu.initAdsWithConsent(menu, menu);
    }
}
