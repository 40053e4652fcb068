/*
 * Reports the default display's size in pixels through Display.getSize, which overrides the
 * PlatformHelper stub that throws.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

// Platform functionality for API level 13 and up.
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class DisplaySizeHelper extends HoneycombHelper {
  @Override
  public final Point getDisplaySize(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
    Point size = new Point();
    // Without a window manager or display the point stays (0, 0), so a zero size means the size is
    // unknown.
    if (display != null) {
      display.getSize(size);
    }
    return size;
  }
}
