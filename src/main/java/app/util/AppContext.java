/*
 * Holds the process-wide Context in a volatile static field; get() returns it, or throws
 * IllegalStateException while it is null.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContext {

  @SuppressLint("StaticFieldLeak")
  public static volatile Context context;

  public static Context get() {
    Context c = context;
    if (c == null) {
      throw new IllegalStateException("AppContext.get() called before init()");
    }
    return c;
  }
}
