/*
 * Turns a tag into a timestamped log event of type 1 and hands it to the shared request queue's
 * worker, returning early when event logging is disabled or the convoff config value is nonzero.
 */
package app.internal;

import logging.Logger2;
import app.model.LogEvent;

public final class EventLogger implements Logger2 {
  public static EventLogger instance;

  @Override
  public final void log(String tag) {
    if (!SdkSettings.eventLogging.isEnabled()) {
      return;
    }

    Config config = Config.Holder.INSTANCE;
    if (Config.getInt(0, "convoff") != 0) {
      return;
    }

    // Tags over 20 characters keep only their first 20, so a 25-character tag loses its last 5.
    if (tag.length() > 20) {
      tag = tag.substring(0, 20);
    }

    LogEvent.Builder builder = (LogEvent.Builder) LogEvent.DEFAULT_INSTANCE.toBuilder();
    long currentTimeMillis = System.currentTimeMillis();
    // copyOnWrite comes before each direct write to the builder's instance, and each write also
    // sets that field's bit in bitField0_.
    builder.copyOnWrite();
    LogEvent timestampTarget = (LogEvent) builder.instance;
    timestampTarget.bitField0_ |= 4;
    timestampTarget.timestampMillis_ = currentTimeMillis;
    builder.setTag(tag);
    builder.copyOnWrite();
    LogEvent typeTarget = (LogEvent) builder.instance;
    typeTarget.bitField0_ |= 2;
    typeTarget.eventType_ = 1;
    LogEvent logEvent = (LogEvent) builder.build();

    RequestQueue queue = RequestQueue.getInstance();
    ItemQueueTask request = new ItemQueueTask(queue, logEvent, 10000L);
    queue.worker.enqueue(request);
  }
}
