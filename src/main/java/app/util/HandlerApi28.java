/*
 * Extends the Oreo helper with createHandler, which returns Handler.createAsync, so its messages
 * are not held back by synchronization barriers.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

@TargetApi(Build.VERSION_CODES.P)
public final class HandlerApi28 extends OreoNotificationHelper {

  @Override
  public final Handler createHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
