// Stand-in for the SDK's missing log/request queue `app.internal.RequestQueue`. Log events run
// through its worker TaskQueue (ItemQueueTask), which submits them into session messages; a flush
// scheduled with scheduleFlush collects the submitted messages. The ad service is not rebuilt, so a
// flush sends nothing: it logs how many messages and events it collected and drops them.
package app.internal;

import app.model.LogEvent;
import app.model.SessionMessage;
import app.proto.ProtoMessage;
import app.util.DelayedPost;
import app.util.Log2;
import app.util.MainThread;
import app.util.TaskQueue;

import java.util.ArrayList;
import java.util.HashMap;

public final class RequestQueue {
  private static RequestQueue instance;
  private static final ArrayList<SessionMessage> submitted = new ArrayList<>();

  public final HashMap<String, Integer> counts = new HashMap<>();
  public final TaskQueue worker = new TaskQueue();
  public final Task flushTask = new Task();

  public static synchronized RequestQueue getInstance() {
    if (instance == null) {
      instance = new RequestQueue();
    }
    return instance;
  }

  public static RequestQueue get() {
    return getInstance();
  }

  public static ProtoMessage.Builder newBuilder() {
    return SessionMessage.DEFAULT_INSTANCE.toBuilder();
  }

  public static void submit(SessionMessage message) {
    synchronized (submitted) {
      submitted.add(message);
    }
  }

  /** A builder for a log event of the given type, stamped with the current time. */
  public static LogEvent.Builder newLogEvent(int type) {
    LogEvent.Builder builder = (LogEvent.Builder) LogEvent.DEFAULT_INSTANCE.toBuilder();
    builder.copyOnWrite();
    LogEvent event = (LogEvent) builder.instance;
    event.bitField0_ |= 2 | 4;
    event.eventType_ = type;
    event.timestampMillis_ = System.currentTimeMillis();
    return builder;
  }

  public void add(LogEvent.Builder event) {
    worker.enqueue(new ItemQueueTask(this, (LogEvent) event.build(), 10000L));
  }

  /** Posts the flush after delayMillis; a later call replaces a flush not yet run. */
  public void scheduleFlush(long delayMillis) {
    MainThread.runOnMainThread(new DelayedPost(worker, flushTask, delayMillis));
  }

  /** The flush: takes every submitted session message. */
  public final class Task implements Runnable {
    @Override
    public void run() {
      ArrayList<SessionMessage> messages;
      synchronized (submitted) {
        messages = new ArrayList<>(submitted);
        submitted.clear();
      }
      int events = 0;
      for (SessionMessage message : messages) {
        events += message.events.size();
      }
      Log2.log("Flushed " + messages.size() + " session messages with " + events
          + " log events (no ad service to send them to)");
    }
  }
}
