/*
 * Submits a session message with its enabled field set to true, then asks the owning queue to
 * schedule a flush after 10000.
 */
package app.internal;

import app.model.SessionMessage;
import app.proto.ProtoMessage;

public final class DelayedSubmitTask implements Runnable {
    public final RequestQueue owner;

    public DelayedSubmitTask(RequestQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProtoMessage.Builder builder = RequestQueue.newBuilder();
        // copyOnWrite runs before builder.instance is read and changed, the same order the other
        // submit tasks follow.
        builder.copyOnWrite();
        SessionMessage message = (SessionMessage) builder.instance;
        // bit 4 records that the enabled field is set
        message.flags |= 4;
        message.enabled = true;
        RequestQueue.submit((SessionMessage) builder.build());
        // Uses the same flush delay as NamedSubmitTask.
        this.owner.scheduleFlush(10000L);
    }
}
