// Stand-in for the SDK's missing platform helper `app.util.PlatformHelperImpl`, the
// class every PlatformHelper instance is: it fills in the base methods the SDK calls that throw in
// PlatformHelper. getFlags() is read as the device's total memory in MB (SampleTask samples
// banners only at 5000 and above); what the real value measured is not known.
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PlatformHelperImpl extends DisplaySizeHelper {

  @Override
  public Handler createHandler(Looper looper) {
    return new Handler(looper);
  }

  @Override
  public int getFlags() {
    ActivityManager am =
        (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) {
      return 0;
    }
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(info);
    return (int) (info.totalMem / (1024 * 1024));
  }
}
