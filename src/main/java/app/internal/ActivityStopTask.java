/*
 * Removes a stopped activity from the tracker under its lock. When that leaves no activities, it
 * adds the active time since lastUpdate and stores the pause time that ActivityStartTask checks
 * against the session timeout.
 */
package app.internal;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Task to run when activity is stopped.
 */
public final class ActivityStopTask implements Runnable {
  public final SessionTracker session;
  public final Activity activity;

  public ActivityStopTask(SessionTracker session, Activity activity) {
    this.session = session;
    this.activity = activity;
  }

  @Override
  public void run() {
    SessionTracker tracker = session;
    Activity a = activity;
    synchronized (tracker) {
      boolean wasStarted = tracker.hasActivities();
      tracker.activities.remove(a);
      boolean isStopped = !tracker.hasActivities();
      if (wasStarted && isStopped) {
        a.getClass();
        long now = SystemClock.elapsedRealtime();
        // Must run before lastUpdate is reset to -1, because updateActiveTime measures its
        // interval from lastUpdate.
        tracker.updateActiveTime(now);
        tracker.lastUpdate = -1;
        tracker.lastPause = now;
      }
    }
  }
}
