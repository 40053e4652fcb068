// Stand-in for the play-services-ads internal log helper `zg0`, used by
// InstallReferrerFetcher: c logs at debug level, d at warning level, through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zg0 {
  private zg0() {}

  public static void c(String msg) {
    Log.d("zg0", msg);
  }

  public static void d(String msg) {
    Log.w("zg0", msg);
  }
}
