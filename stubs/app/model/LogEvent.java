// Stand-in for the embedded ad SDK's missing LogEvent message: one log or error event for the SDK's
// request queue. Has-bit 8 goes with key, the tag that setTag writes and that the queue counts per
// key. The field numbers follow the has-bits (bit 1 unknown).
package app.model;

import app.proto.ProtoMessage;

public final class LogEvent extends ProtoMessage {
    public static final LogEvent DEFAULT_INSTANCE = new LogEvent();

    public int bitField0_;
    public int eventType_;
    public long timestampMillis_;
    public String key = "";
    public String message_ = "";

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0_", null, "eventType_", "timestampMillis_", "key", "message_"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }

        public Builder setTag(String tag) {
            copyOnWrite();
            LogEvent event = (LogEvent) instance;
            tag.getClass();
            event.bitField0_ |= 8;
            event.key = tag;
            return this;
        }
    }
}
