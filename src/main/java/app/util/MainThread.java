/*
 * Static helpers around the main looper: posting to the shared handler, running inline when
 * already on the main thread, and checking Activity state and screen size.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public final class MainThread {

  /**
   * Not final: PrefsInitializer may swap in an asynchronous handler, and post, postDelayed and
   * runOnMainThread use whichever one is current.
   */
  public static Handler mainHandler = new Handler(Looper.getMainLooper());

  public static Activity findActivity(Context context) {
    // Unwraps base contexts until an Activity appears; a null or non-wrapper context yields null.
    while (true) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      if (context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
      } else {
        return null;
      }
    }
  }

  public static void post(Runnable runnable) {
    mainHandler.post(runnable);
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    mainHandler.postDelayed(runnable, delayMillis);
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  public static void runOnMainThread(Runnable runnable) {
    if (MainThread.isMainThread()) {
      // Runs synchronously here, so its effects are visible on return; other threads only queue
      // it.
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public static boolean isActivityGone(Activity activity) {
    if (activity.isDestroyed()) {
      return true;
    }
    if (activity.isChangingConfigurations()) {
      return true;
    }
    return activity.isFinishing();
  }

  public static boolean isLargeScreen(Context context) {
    // Keeps only the size bits; small and normal layouts give false.
    int screenSize = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE
        || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
  }
}
