/*
 * Records app launches and sessions as AppEvent protos in a persistent pending list and sends them
 * in the background. recordSession reads the per-package AppState in EventParams.installTimes. An
 * open session (state 0) is closed with a type 7 event, then a type 1 launch event is queued and a
 * fresh state 0 entry replaces the old one. Every path ends by asking JobSchedulerHelper to
 * schedule sending. SendEventsTask removes each event that gets a response.
 */
package app.internal;

import android.os.SystemClock;

import app.model.AppEvent;
import app.model.AppState;
import app.model.EventResponse;
import app.model.EventType;
import app.net.BaseManager;
import app.proto.ProtoMessage;
import app.proto.ProtoParser;
import app.util.BackgroundTask;
import app.util.Log2;

import java.util.Collections;
import java.util.List;

/**
 * Keeps track of app launch and session events, and reports them.
 */
public final class InstallTracker {
  /**
   * Holder idiom.
   */
  public static final class Holder {
    public static final InstallTracker instance = new InstallTracker();
  }

  /**
   * Holds the last known state of each app.
   */
  public final EventParams timing = new EventParams();
  /**
   * Events that still have to be sent.
   */
  public final List events = Collections.synchronizedList(
      new ProtoStorage.PendingEventList(AppEvent.DEFAULT_INSTANCE.parser()));

  /**
   * Records a launch of the given app. If the app still has an open session, a
   * session event (type 7) with its start time and duration is logged first.
   * Then schedules the pending events to be sent.
   */
  public final void recordSession(String packageName, String category, String label) {
    ProtoStorage.InstallTrackingMap installTimes = timing.installTimes;
    AppState state = (AppState) installTimes.get(packageName);
    // States 1 and 2 record nothing and only schedule sending.
    if (state != null && (state.state == 1 || state.state == 2)) {
      JobSchedulerHelper.scheduleBySdk(0);
      return;
    }
    if (state != null && state.state == 0) {
      long now = System.currentTimeMillis();
      long launchTime = state.timestamp;
      long delta = now - launchTime;
      // If the clock went backwards, the start is clamped to now with zero length. For example,
      // stored 10,000 and now 9,000 gives "time=9&delta=0".
      if (delta < 0) {
        launchTime = now;
        delta = 0;
      }
      Holder.instance.addEvent(packageName, 7, state.category,
          EventParams.buildTimeParams(launchTime, delta), false);
    }
    Holder.instance.addEvent(packageName, 1, category, label, false);
    // Each field write follows copyOnWrite, as protobuf-lite builders require before their
    // instance is changed, and sets that field's presence bit in bitField0.
    AppState.Builder builder = AppState.newBuilder();
    long startTime = System.currentTimeMillis();
    builder.copyOnWrite();
    AppState fields = (AppState) builder.instance;
    fields.bitField0 |= 2;
    fields.timestamp = startTime;
    builder.copyOnWrite();
    fields = (AppState) builder.instance;
    fields.bitField0 |= 1;
    fields.state = 0;
    builder.copyOnWrite();
    fields = (AppState) builder.instance;
    // getClass() serves as a null check: a null category or label throws NullPointerException
    // before anything is stored.
    category.getClass();
    fields.bitField0 |= 4;
    fields.category = category;
    builder.copyOnWrite();
    fields = (AppState) builder.instance;
    label.getClass();
    fields.bitField0 |= 8;
    fields.label = label;
    installTimes.put(packageName, builder.build());
    JobSchedulerHelper.scheduleBySdk(0);
  }

  public final void addEvent(String packageName, int type, String category,
      String label, boolean initial) {
    ProtoMessage.Builder b = buildEvent(packageName, type, category, label);
    // Only initial events of type 4 get the flag and its presence bit 0x80.
    if (type == 4 && initial) {
      b.copyOnWrite();
      AppEvent fields = (AppEvent) b.instance;
      fields.bitField0 |= 0x80;
      fields.flag = true;
    }
    events.add(b.build());
  }

  /**
   * Returns a builder for an event of the given app that contains timestamp and elapsed realtime.
   */
  public static AppEvent.Builder buildEvent(String packageName, int type, String category,
      String label) {
    AppEvent.Builder builder = AppEvent.newBuilder();
    builder.copyOnWrite();
    AppEvent fields = (AppEvent) builder.instance;
    // A null packageName throws here, the same way category and label do below.
    packageName.getClass();
    fields.bitField0 |= 2;
    fields.name = packageName;
    builder.copyOnWrite();
    fields = (AppEvent) builder.instance;
    // A type of 0 is rejected with NullPointerException before the type field is set.
    if (type == 0) {
      throw new NullPointerException();
    }
    fields.bitField0 |= 4;
    fields.type = EventType.getNumber(type);
    // The event carries both the monotonic elapsed time and the wall-clock time.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    builder.copyOnWrite();
    fields = (AppEvent) builder.instance;
    fields.bitField0 |= 0x10;
    fields.elapsedRealtime = elapsedRealtime;
    long timestamp = System.currentTimeMillis();
    builder.copyOnWrite();
    fields = (AppEvent) builder.instance;
    fields.bitField0 |= 8;
    fields.timestamp = timestamp;
    builder.copyOnWrite();
    fields = (AppEvent) builder.instance;
    category.getClass();
    fields.bitField0 |= 0x20;
    fields.category = category;
    builder.copyOnWrite();
    fields = (AppEvent) builder.instance;
    label.getClass();
    fields.bitField0 |= 0x40;
    fields.label = label;
    return builder;
  }

  /**
   * Sends pending events.
   */
  public static final class SendEventsTask extends BackgroundTask {
    public final InstallTracker tracker;
    /**
     * Delay passed to JobSchedulerHelper after the run; on failure it is capped.
     */
    public final long delay;
    public final Runnable callback;

    public SendEventsTask(InstallTracker tracker, long delay, Runnable callback) {
      super();
      this.tracker = tracker;
      this.delay = delay;
      this.callback = callback;
    }

    @Override
    public Object doInBackground() {
      InstallTracker t = tracker;
      boolean success = true;
      synchronized (t) {
        List events = t.events;
        // Looping over an array snapshot lets events be removed from the list inside the loop.
        // Holding the tracker's lock keeps two send tasks from sending the same events.
        for (AppEvent evt : (AppEvent[]) events.toArray(new AppEvent[0])) {
          EventResponse response;
          try {
            BaseManager manager = SpecManager.getInstance();
            ProtoParser parser = EventResponse.DEFAULT_INSTANCE.parser();
            byte[] bytes = manager.call(evt, "ev");
            // A null body gives a null response, so the event stays queued and the loop goes on. A
            // thrown exception stops the whole run and marks it failed.
            response = (EventResponse) (bytes == null ? null : parser.parse(bytes));
          } catch (Exception e) {
            success = false;
            break;
          }
          if (response == null) {
            Log2.log("Empty response saving " + "SendAppEvent");
          } else {
            // Sent successfully
            events.remove(evt);
          }
        }
      }
      return success;
    }

    @Override
    public void onPostExecute(Object o) {
      boolean success = (Boolean) o;
      long d = delay;
      // After a failure, a negative delay or one over 450,000 ms becomes 450,000. For example, -1
      // leads to a retry in 7.5 minutes. After success the delay is kept as given.
      if (!success && (d < 0 || d > 450000)) {
        d = 450000;
      }
      JobSchedulerHelper.scheduleBySdk(d);
      // The callback runs after scheduling, whether sending succeeded or not.
      callback.run();
    }
  }

}
