// Stand-in for the SDK's missing `app.util.BackgroundLooper`: a Handler on one
// background thread, which the SDK posts its mediation loads to.
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundLooper {
  public static final Handler LOOPER;

  static {
    HandlerThread thread = new HandlerThread("BackgroundLooper");
    thread.start();
    LOOPER = new Handler(thread.getLooper());
  }

  private BackgroundLooper() {}
}
