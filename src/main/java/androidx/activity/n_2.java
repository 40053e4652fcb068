package androidx.activity;

/**
 * Not part of AndroidX: the app's consent mode for ad requests, set by AppOpenManager from the
 * consent result and read by the exit popup (1 personalised, 2 non-personalised, 3 unknown).
 */
public final class n_2 {
	public static int o;

	public static void c(int mode) {
		o = mode;
	}
}
