package app.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.model.AppEvent;
import app.model.AppState;
import app.proto.ProtoMessage;
import app.util.AppContext;
import app.util.MainThread;

import java.util.HashSet;
import java.util.Map;

/**
 * Checks whether the tracked apps were installed, records the resulting events and passes the delay until the
 * next check to a {@link InstallTracker.SendEventsTask}.
 */
public final class InstallCheckTask implements Runnable {
  public final InstallTracker tracker;
  public final Runnable onDone;

  public InstallCheckTask(InstallTracker tracker, Runnable onDone) {
    this.tracker = tracker;
    this.onDone = onDone;
  }

  @Override
  public void run() {
    InstallTracker t = tracker;
    ProtoStorage.InstallTrackingMap timing = t.timing.installTimes;
    // size loads the stored map before the loop.
    int size = timing.size();
    long currentTime = System.currentTimeMillis();
    long timeInTheFuture = Long.MAX_VALUE;
    // Iterates a copy, because the loop puts and removes entries in the tracking map.
    for (Map.Entry<String, ProtoMessage> infoEntry : new HashSet<>(timing.entrySet())) {
      // Check each entry if an install notification is necessary, and if another check should be scheduled for it.
      String pkg = infoEntry.getKey();
      AppState origInfo = (AppState) infoEntry.getValue();
      // Wall-clock time. A negative delta means the clock moved back.
      long origDeltaTime = currentTime - origInfo.timestamp;

      AppState info;
      long deltaTime;
      if (origDeltaTime < 0) {
        // The user must have turned back the clock. Reset the entry to the current time.
        AppState.Builder resetBuilder = (AppState.Builder) origInfo.toBuilder();
        resetBuilder.copyOnWrite();
        AppState resetState = (AppState) resetBuilder.instance;
        resetState.bitField0 |= 2;
        resetState.timestamp = currentTime;
        info = (AppState) resetBuilder.build();
        // put saves the reset at once. The entry's schedule then restarts at zero.
        timing.put(pkg, info);
        deltaTime = 0;
      } else {
        info = origInfo;
        deltaTime = origDeltaTime;
      }

      int installState = info.state;
      EventParams.InstallTimeCache installTimeCache = new EventParams.InstallTimeCache(pkg);
      // State machine for install, cancel, app launch and repeated checking
      if (installState == 0 && installTimeCache.getInstallTime() != null) {
        String timeParams = EventParams.buildTimeParams(info.timestamp, deltaTime);
        ProtoMessage.Builder eventBuilder = InstallTracker.buildEvent(pkg, 2, info.category, timeParams);
        long installTime = installTimeCache.getInstallTime();
        eventBuilder.copyOnWrite();
        AppEvent eventData = (AppEvent) eventBuilder.instance;
        eventData.bitField0 |= 0x100;
        eventData.startTimeMillis = installTime;
        InstallTracker.Holder.instance.events.add(eventBuilder.build());

        AppState.Builder installedBuilder = (AppState.Builder) info.toBuilder();
        installedBuilder.copyOnWrite();
        AppState installedState = (AppState) installedBuilder.instance;
        installedState.bitField0 |= 1;
        installedState.state = 1;
        info = (AppState) installedBuilder.build();
        timing.put(pkg, info);

        Config.check("ow_inst");
        // Only launch the app if its "as" parameter is 1.
        boolean shouldLaunch = TextUtils.equals(com.appbrain.core.QueryParams.get(info.label, "as"), "1");
        if (shouldLaunch) {
          // Defaults are a 900 s window and a 60 s minimum delay, in ms. An install seen at 20 s
          // posts a launch after 40 s. One seen at 90 s launches at once.
          long launchWindow = Config.getNumber(900, "asmd") * 1000L;
          long delay = Config.getNumber(60, "asmind") * 1000L;
          if (deltaTime < launchWindow) {
            // The install was seen within the launch window
            long nextAppLaunch = delay - deltaTime;
            if (nextAppLaunch <= 0) {
              // The minimum delay has passed: launch the app immediately
              Context context = AppContext.context;
              Intent intent = null;
              try {
                intent = AppContext.get().getPackageManager().getLaunchIntentForPackage(pkg);
              } catch (Exception e) {
                // Ignored.
              }
              if (intent != null) {
                try {
                  // NEW_TASK is required to start an activity from a non-activity context.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
                } catch (Exception e) {
                  // Ignored.
                }
              }
            } else {
              // Launch the app once the minimum delay has passed
              MainThread.postDelayed(new EventParams.LaunchAppTask(pkg), nextAppLaunch);
            }
          }
        }
      } else if (installState == 1 && installTimeCache.getInstallTime() == null) {
        // The app is no longer installed
        String timeParams = EventParams.buildTimeParams(info.timestamp, deltaTime);
        InstallTracker.Holder.instance.addEvent(pkg, 3, info.category, timeParams, false);

        AppState.Builder removedBuilder = (AppState.Builder) info.toBuilder();
        removedBuilder.copyOnWrite();
        AppState removedState = (AppState) removedBuilder.instance;
        removedState.bitField0 |= 1;
        removedState.state = 2;
        info = (AppState) removedBuilder.build();
        timing.put(pkg, info);
      }
      long timeUntilNextEntry;
      // By age: every 30 s under 5 min, every 2 min under 15 min, every 5 min under 1 h, then
      // every 30 min. At 26 h (93600000 ms) the final event is sent and the entry is dropped.
      if (deltaTime < 300000L) {
        // Check the install state again soon
        timeUntilNextEntry = 30000L;
      } else if (deltaTime < 900000L) {
        // Check the install state less often
        timeUntilNextEntry = 120000L;
      } else if (deltaTime >= 3600000L) {
        if (deltaTime >= 93600000L) {
          // Send the final event, telling whether the app is installed.
          String timeParams = EventParams.buildTimeParams(info.timestamp, deltaTime);
          InstallTracker.Holder.instance.addEvent(pkg, 4, info.category, timeParams,
              installTimeCache.getInstallTime() != null);
          timing.remove(pkg);
          // And don't try this install again.
          timeUntilNextEntry = Long.MAX_VALUE;
        } else {
          timeUntilNextEntry = 1800000L;
        }
      } else {
        timeUntilNextEntry = 300000L;
      }
      // The next check is the soonest needed by any entry.
      timeInTheFuture = Math.min(timeInTheFuture, timeUntilNextEntry);
    }
    // -1 means no further check, as when the map is empty or every entry has finished.
    long nextCheck = timeInTheFuture == Long.MAX_VALUE ? -1L : timeInTheFuture;
    new InstallTracker.SendEventsTask(t, nextCheck, onDone).execute(new Void[0]);

  }
}
