/*
 * Builds a task message holding the name and code, wraps it in a session message, submits it, and
 * asks the owning queue to flush after 10000.
 */
package app.internal;

import app.model.SessionMessage;
import app.model.TaskMessage;
import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;
import app.proto.ProtoMessage;

public final class NamedSubmitTask implements Runnable {
    public final RequestQueue owner;
    public final String name;
    public final int code;

    public NamedSubmitTask(RequestQueue owner, String name, int code) {
        this.owner = owner;
        this.name = name;
        this.code = code;
    }

    @Override
    public final void run() {
        TaskMessage.Builder builder = (TaskMessage.Builder) TaskMessage.defaultInstance.toBuilder();
        builder.copyOnWrite();
        TaskMessage task = (TaskMessage) builder.instance;
        // a null name is rejected
        name.getClass();
        // Flag bit 4 is set alongside the name, and bit 2 alongside the code below.
        task.flags |= 4;
        task.name = name;
        // copyOnWrite is called again and the instance re-read before the second change, rather
        // than reusing the earlier reference.
        builder.copyOnWrite();
        task = (TaskMessage) builder.instance;
        task.flags |= 2;
        task.code = this.code;
        ProtoMessage.Builder session = RequestQueue.newBuilder();
        session.copyOnWrite();
        SessionMessage message = (SessionMessage) session.instance;
        ProtoInternal.ProtoList tasks = message.tasks;
        // The tasks list is replaced by a mutable copy when needed, before the built task is
        // appended.
        if (!((ArrayProtoList) tasks).isMutable) {
            message.tasks = ProtoMessage.mutableCopy(tasks);
        }
        message.tasks.add(builder.build());
        RequestQueue.submit((SessionMessage) session.build());
        this.owner.scheduleFlush(10000L);
    }
}
