// Stand-in for the embedded ad SDK's missing AppState message: the last known state of an app
// clicked in the offerwall, kept by package name. Each has-bit in bitField0 goes with one field;
// the field numbers follow the has-bits.
package app.model;

import app.proto.ProtoMessage;

public final class AppState extends ProtoMessage {
    public static final AppState DEFAULT_INSTANCE = new AppState();

    public int bitField0;
    public int state;
    public long timestamp;
    public String category = "";
    public String label = "";

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0", "state", "timestamp", "category", "label"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
