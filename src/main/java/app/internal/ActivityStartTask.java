/*
 * Runs when an activity starts. Under the SessionTracker's lock, it adds the activity to the
 * tracker's set. Only the change from zero to one activity updates session timing, and
 * ActivityStopTask reverses this when the last activity leaves.
 */
package app.internal;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Task to run when activity is started.
 **/
public final class ActivityStartTask implements Runnable {
  public final SessionTracker session;
  public final Activity activity;

  public ActivityStartTask(SessionTracker session, Activity activity) {
    this.session = session;
    this.activity = activity;
  }

  @Override
  public void run() {
    SessionTracker tracker = session;
    Activity a = activity;
    synchronized (tracker) {
      // Read before the add, so this is true only when this activity is the app's first visible
      // one.
      boolean appStarted = !tracker.hasActivities();
      tracker.activities.add(a);
      if (appStarted) {
        long now = SystemClock.elapsedRealtime();
        boolean isResume;
        // A new session begins when none has started yet or when the app stayed in the background
        // longer than the timeout. For example, a pause at 1,000,000 ms and a restart at 2,900,000
        // ms is a gap over 1,800,000 ms.
        if (tracker.sessionStart != 0
            && tracker.lastPause != -1
            && tracker.lastPause < (now - SessionTracker.SESSION_TIMEOUT_MILLIS)) {
          isResume = true;
        } else {
          isResume = tracker.sessionStart == 0;
        }
        if (isResume) {
          tracker.sessionStart = System.currentTimeMillis();
          tracker.sessionTime = 0;
        }
        a.getClass();
        // lastUpdate starts the active-time interval that updateActiveTime later adds, and
        // lastPause of -1 marks the app as being in the foreground.
        tracker.lastUpdate = now;
        tracker.lastPause = -1;
      }
    }
  }
}
