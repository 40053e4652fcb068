// Stand-in for the embedded ad SDK's missing ConfigData message: config sent by the server in an
// AdInfoResponse. The SDK code present reads none of its fields, so none are known.
package proto;

import app.proto.ProtoMessage;

public final class ConfigData extends ProtoMessage {
    public static final ConfigData DEFAULT_INSTANCE = new ConfigData();

    @Override
    protected Object[] schema() {
        return new Object[] {null};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
