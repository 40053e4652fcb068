/*
 * These are plain static booleans, so every screen reads and writes one shared copy; each starts
 * false when the class loads, and none is synchronised.
 */
package app.ui;

/**
 * Ad and navigation flags shared across the screens.
 */
public final class AdState {
	public static boolean pending;
	public static boolean backToMainMenu;
	public static boolean exitPending;
	public static boolean exitButtonVisible;
	// True while an interstitial is on screen; keeps the app-open ad from showing over it.
	public static boolean interstitialShowing;
}
