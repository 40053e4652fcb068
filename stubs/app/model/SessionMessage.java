// Stand-in for the embedded ad SDK's missing SessionMessage: what the SDK's request queue sends,
// its log events and named tasks plus an enabled flag (has-bit 4 in flags). Field numbers follow
// the has-bits; the lists come after them.
package app.model;

import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;
import app.proto.ProtoMessage;

public final class SessionMessage extends ProtoMessage {
    public static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();

    public int flags;
    public boolean enabled;
    public ProtoInternal.ProtoList events = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList tasks = ArrayProtoList.emptyList();

    @Override
    protected Object[] schema() {
        return new Object[] {"flags", null, null, "enabled", "events", LogEvent.class, "tasks", TaskMessage.class};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
