/*
 * The mode lives in a single static int shared by the whole process, and it reads 0 until set is
 * first called.
 */
package com.ralnetix.bff.bfffriendshiptest;

/**
 * The app's consent mode for ad requests, set by AppOpenManager from the consent result and read
 * by the exit popup (1 personalised, 2 non-personalised, 3 unknown).
 */
public final class ConsentMode {
	public static int mode;

	public static void set(int mode) {
		ConsentMode.mode = mode;
	}
}
