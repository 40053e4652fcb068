// Stand-in for the SDK's missing internal logger `app.util.Log2`: logs through
// android.util.Log under the tag "Log2". `check` and `warnIf` are assertions: they log when
// their condition is false (the callers pass the condition that should hold).
package app.util;

import android.util.Log;

public final class Log2 {
  private static final String TAG = "Log2";

  private Log2() {}

  public static void log(String msg) {
    Log.d(TAG, msg);
  }

  public static void info(String msg) {
    Log.i(TAG, msg);
  }

  public static void warn(String msg) {
    Log.w(TAG, msg);
  }

  public static void warn(String msg, boolean report) {
    Log.w(TAG, msg);
  }

  public static void warnIf(String msg, boolean ok) {
    if (!ok) {
      Log.w(TAG, msg);
    }
  }

  public static void error(String msg) {
    Log.e(TAG, msg);
  }

  public static void error(String msg, Throwable t) {
    Log.e(TAG, msg, t);
  }

  public static void exception(String msg, Throwable t) {
    Log.e(TAG, msg, t);
  }

  public static void check(String msg, boolean ok) {
    if (!ok) {
      Log.e(TAG, msg, new IllegalStateException(msg));
    }
  }
}
