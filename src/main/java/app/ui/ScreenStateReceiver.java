/*
 * Keeps the static screen and lock state held on AppOpenManager up to date from system broadcasts.
 * Screen off and on set the screen flag. User-present with no keyguard restriction clears the lock
 * flag, while every other action sets it. Finally, a lit screen on a device without a PIN or
 * password forces the lock flag clear.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralnetix.bff.bfffriendshiptest.AppOpenManager;

/**
 * Receiver used to monitor the device screen and keyguard state.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

  // Owning manager instance
  public final AppOpenManager manager;

  /**
   * Constructor
   *
   * @param manager parent manager instance
   */
  public ScreenStateReceiver(final AppOpenManager manager) {
    super();
    this.manager = manager;
  }

  /**
   * Updates the screen-on and device-locked state when the screen turns on or off or the user
   * unlocks the device.
   */
  @Override
  public void onReceive(final Context context, final Intent intent) {
    final String action = intent.getAction();
    final KeyguardManager km =
            (KeyguardManager) this.manager.application.getSystemService(Context.KEYGUARD_SERVICE);
    String logMsg = "";
    if (action.equals(Intent.ACTION_SCREEN_OFF)) {
      AppOpenManager.screenOn = false;
      logMsg = "\nTHE SCREEN WAS OFF!!";
      Log.i("OpenAppAds....AppOpenManager...", logMsg);
    } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
      AppOpenManager.screenOn = true;
      logMsg = "\nTHE SCREEN WAS ON!!";
      Log.i("OpenAppAds....AppOpenManager...", logMsg);
    }
    // This test runs for every action, so a screen on or off broadcast also marks the device
    // locked until the check below.
    if (action.equals(Intent.ACTION_USER_PRESENT) && !km.inKeyguardRestrictedInputMode()) {
      AppOpenManager.deviceLocked = false;
      logMsg = "\nDevice is unlocked";
    } else {
      AppOpenManager.deviceLocked = true;
      logMsg = "\nDevice is LOCKED";
    }
    Log.i("OpenAppAds....AppOpenManager...", logMsg);

    // Check the current screen and locked state
    if (AppOpenManager.screenOn && !AppOpenManager.isDeviceSecure(this.manager.application)) {
      logMsg = "\n " + "The devices screen is on and the user doesn't have a pin or pass set on "
              + "this device so we can presume that the device is usable, setting the deviceLocked "
              + "status to false";
      Log.i("OpenAppAds....AppOpenManager...", logMsg);
      AppOpenManager.deviceLocked = false;

    } else if (AppOpenManager.screenOn && AppOpenManager.isDeviceSecure(this.manager.application)
            && AppOpenManager.deviceLocked) {
      logMsg = "\n " + "The devices screen is on, the user has a password or pin set up  and the "
              + "device is currently showing as locked, all in order here, the user just needs "
              + "to enter their pin or pass and the existing code will do the rest ";
      Log.i("OpenAppAds....AppOpenManager...", logMsg);
    }
  }
}
