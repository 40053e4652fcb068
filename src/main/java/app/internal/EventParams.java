/*
 * Holds a persistent map of per-app state and helpers keyed by package name. These are a formatter
 * for event time parameters, a lazy lookup of an app's first install time, and a task that
 * launches an app. The install-time lookup asks the PackageManager once and caches the result,
 * including null. Lookup errors other than a missing package are queued as log events when an
 * error listener is set.
 */
package app.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;

import app.model.AppState;
import app.model.LogEvent;
import app.util.AppContext;
import app.util.MarketLookup;

/**
 * Caches installTimes for each app.
 */
public final class EventParams {
  /**
   * Records app start times.
   */
  public final ProtoStorage.InstallTrackingMap installTimes =
      new ProtoStorage.InstallTrackingMap(AppState.DEFAULT_INSTANCE.parser());

  /**
   * Builds parameters used for time of the event.
   */
  public static String buildTimeParams(long time, long sessionLength) {
    // Integer division turns both millisecond values into whole seconds. For example, time
    // 5,000,999 and length 95,500 give "time=5000&delta=95".
    return "time=" + time / 1000 + "&delta=" + sessionLength / 1000;
  }

  public static final class InstallTimeCache {
    public final String packageName;
    public boolean resolved = false;
    public Long installTime;

    public InstallTimeCache(String packageName) {
      this.packageName = packageName;
    }

    public final Long getInstallTime() {
      // The resolved flag, rather than a null check on installTime, keeps a null result from an
      // uninstalled package cached instead of looked up again.
      if (!resolved) {
        String name = packageName;
        PackageInfo packageInfo;
        try {
          packageInfo = AppContext.get().getPackageManager().getPackageInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
          packageInfo = null;
        } catch (Throwable e) {
          if (MarketLookup.errorListener != null) {
            RequestQueue queue = RequestQueue.get();
            // A type 4 log event carries the exception message, and String.valueOf turns a null
            // message into the text "null". Bit 0x10 marks the message field as set.
            LogEvent.Builder builder = RequestQueue.newLogEvent(4);
            String message = String.valueOf(e.getMessage());
            builder.copyOnWrite();
            LogEvent fields = (LogEvent) builder.instance;
            message.getClass();
            fields.bitField0_ |= 0x10;
            fields.message_ = message;
            queue.add(builder);
          }
          packageInfo = null;
        }
        // firstInstallTime is in milliseconds since the epoch.
        installTime = packageInfo != null ? Long.valueOf(packageInfo.firstInstallTime) : null;
        resolved = true;
      }
      return installTime;
    }
  }

  public static final class LaunchAppTask implements Runnable {
    public final String packageName;

    public LaunchAppTask(String packageName) {
      this.packageName = packageName;
    }

    @Override
    public void run() {
      String name = packageName;
      Context context = AppContext.context;
      Intent intent = null;
      try {
        intent = AppContext.get().getPackageManager().getLaunchIntentForPackage(name);
      } catch (Exception e) {
        // No launch intent available.
      }
      // Nothing happens when the package has no launch intent or its lookup threw.
      if (intent != null) {
        try {
          // NEW_TASK is needed to start an activity from a context that is not an Activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } catch (Exception e) {
          // Starting the app failed; ignored.
        }
      }
    }
  }
}
