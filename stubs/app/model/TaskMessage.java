// Stand-in for the embedded ad SDK's missing TaskMessage: one named task with a code in a session
// message. Has-bit 2 goes with code and 4 with name (field numbers follow them; bit 1 unknown).
package app.model;

import app.proto.ProtoMessage;

public final class TaskMessage extends ProtoMessage {
    public static final TaskMessage defaultInstance = new TaskMessage();

    public int flags;
    public int code;
    public String name = "";

    @Override
    protected Object[] schema() {
        return new Object[] {"flags", null, "code", "name"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
