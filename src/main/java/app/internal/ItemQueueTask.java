/*
 * Adds one log event to a session message, submits it, and schedules the owner queue's flush after
 * the event's own delay. Events flagged as limited use up a per-key count kept on the owner. Once
 * an event's count has reached zero, it is dropped before anything is built, submitted or
 * scheduled.
 */
package app.internal;

import app.model.LogEvent;
import app.model.SessionMessage;
import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;
import app.proto.ProtoMessage;

public final class ItemQueueTask implements Runnable {
    public final RequestQueue owner;
    public final LogEvent item;
    public final long delay;

    public ItemQueueTask(RequestQueue owner, LogEvent item, long delay) {
        this.owner = owner;
        this.item = item;
        this.delay = delay;
    }

    @Override
    public final void run() {
        LogEvent queuedItem = this.item;
        // flag bit 8: the event is limited by the remaining count stored for its key
        boolean isLimited = (queuedItem.bitField0_ & 8) == 8;
        if (isLimited) {
            // A limited event whose key has no stored count is not restricted and goes through. A
            // count of 2 is stored back as 1 and the event is sent; a count of 0 returns early.
            Integer count = this.owner.counts.get(queuedItem.key);
            if (count != null) {
                if (count > 0) {
                    this.owner.counts.put(queuedItem.key, count - 1);
                } else {
                    return;
                }
            }
        }

        ProtoMessage.Builder builder = RequestQueue.newBuilder();
        builder.copyOnWrite();
        SessionMessage message = (SessionMessage) builder.instance;
        ProtoInternal.ProtoList events = message.events;
        // The events list may be immutable, so it is replaced by a mutable copy before the event
        // is added.
        if (!((ArrayProtoList) events).isMutable) {
            message.events = ProtoMessage.mutableCopy(events);
        }
        message.events.add(queuedItem);
        RequestQueue.submit((SessionMessage) builder.build());
        // Unlike the other submit tasks, the flush delay here comes from the constructor rather
        // than being fixed.
        this.owner.scheduleFlush(this.delay);
    }
}
