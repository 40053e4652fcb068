package app.internal;

import android.app.Activity;

import app.util.BackgroundTask;
import app.util.Prefs;
import app.util.PrefsEditor;
import app.util.TaskQueue;

import java.util.HashSet;

import logging.Logger2;

/**
 * Tracks the sessions and active time of an app.
 */
public final class SessionTracker {
  /**
   * Activities currently started. A non-empty set means the app is in the foreground.
   */
  public final HashSet<Activity> activities = new HashSet<>();
  public final TaskQueue timer = new TaskQueue();
  public volatile boolean resumed;
  /**
   * -1 means the total has not yet been loaded from the "sest_totta" preference.
   */
  public volatile long totalActiveMillis = -1;
  public long sessionStart;
  public long lastUpdate = -1;
  // last time the app was not in the foreground
  public long lastPause = -1;
  public long sessionTime;

  /**
   * Logs the event n when the active time crosses the threshold t going from a to b.
   */
  public static void reportThreshold(long a, long b, long t, String n) {
    // Logs only when the threshold is crossed. Example: a=299000, b=301000 and t=300000 log once,
    // and later updates start at or above t.
    if (a < t && b >= t) {
      Logger2 logger;
      if (SdkSettings.current.isEnabled()) {
        synchronized (EventLogger.class) {
          if (EventLogger.instance == null) {
            EventLogger.instance = new EventLogger();
          }
          logger = EventLogger.instance;
        }
      } else {
        logger = new SimpleEventLogger();
      }
      logger.log(n);
    }
  }

  /**
   * Update our internal record of active time using the given current timestamp.
   */
  public final void updateActiveTime(long now) {
    // Expects lastUpdate to hold the previous update time, which ActivityStartTask sets when the
    // first activity starts.
    long timeDelta = now - lastUpdate;
    sessionTime += timeDelta;
    if (totalActiveMillis < 0) {
      totalActiveMillis = Prefs.INSTANCE.getInternalPrefs().getLongValue("sest_totta", 0L);
    }
    long a = totalActiveMillis;
    totalActiveMillis = a + timeDelta;
    long b = totalActiveMillis;
    reportThreshold(a, b, 300000, "active_5m");
    reportThreshold(a, b, 3600000, "active_1h");
    // Saved on a pool thread, which writes whatever total is current when the task runs.
    BackgroundTask.executeOnPool(new Runnable() {
      @Override
      public void run() {
        PrefsEditor edit = new PrefsEditor(Prefs.INSTANCE.getInternalPrefs());
        edit.putLong("sest_totta", totalActiveMillis);
        Prefs.apply(edit);
      }
    });
    lastUpdate = now;
  }

  public boolean hasActivities() {
    return !activities.isEmpty();
  }

  // 30 minutes.
  static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000;
}
