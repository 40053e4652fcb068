/*
 * Finds which activity of one fixed package handles a market details link, and caches the name
 * with the elapsed-realtime moment it was found. getMarketActivity reuses the cached name until it
 * ages past the caller's limit, then asks the PackageManager from AppContext again.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import app.internal.ServerConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MarketLookup {

  public static List list;
  public static long timestamp;
  public static ServerConfig.Entry config;
  public static volatile Object errorListener;

  public static final AtomicReference<MarketLookup.CachedActivity> cache =
      new AtomicReference<CachedActivity>();

  public static String getMarketActivity(long cacheTimeMillis) {
    CachedActivity activity = cache.get();
    // A limit of zero or less forces a lookup; with 60000 ms, an entry made at 10000 is refreshed
    // at 70000, since 10000 <= 70000 - 60000.
    if (activity == null || cacheTimeMillis <= 0
        || activity.cachedAt <= SystemClock.elapsedRealtime() - cacheTimeMillis) {
      CachedActivity ca = new CachedActivity();
      ca.cachedAt = SystemClock.elapsedRealtime();
      activity = ca;

      activity.activityName = findActivityName();
      // A null name is cached too; concurrent callers may each query, and the last set wins.
      cache.set(activity);
    }

    return activity.activityName;
  }

  private static String findActivityName() {
    Uri marketUri = Uri.parse("market://details?id=com.google.android.gm");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(marketUri);
    List<ResolveInfo> infos = AppContext.get().getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo resolveInfo : infos) {
      // Entries without activityInfo give a null name, which the equals check skips.
      String packageName = resolveInfo.activityInfo != null
          ? resolveInfo.activityInfo.packageName
          : null;
      if ("com.android.vending".equals(packageName)) {
        return resolveInfo.activityInfo.name;
      }
    }
    return null;
  }

  public static PackageManager getPackageManager() {
    return AppContext.get().getPackageManager();
  }

  public static final class CachedActivity {
    public String activityName;
    public long cachedAt;
  }
}
