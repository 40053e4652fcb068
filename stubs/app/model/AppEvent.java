// Stand-in for the embedded ad SDK's missing AppEvent message: one install or launch event of an
// app clicked in the offerwall, queued until it is sent. Each has-bit in bitField0 goes with one
// field; the field numbers follow the has-bits (bit 1 unknown).
package app.model;

import app.proto.ProtoMessage;

public final class AppEvent extends ProtoMessage {
    public static final AppEvent DEFAULT_INSTANCE = new AppEvent();

    public int bitField0;
    public String name = "";
    public int type;
    public long timestamp;
    public long elapsedRealtime;
    public String category = "";
    public String label = "";
    public boolean flag;
    public long startTimeMillis;

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0", null, "name", "type", "timestamp", "elapsedRealtime", "category",
                "label", "flag", "startTimeMillis"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
