// Stand-in for the embedded ad SDK's missing AdInfoResponse message: the server's reply to an
// offerwall report, optionally carrying new config data (field 1, has-bit 1).
package proto;

import app.proto.ProtoMessage;

public final class AdInfoResponse extends ProtoMessage {
    public static final AdInfoResponse DEFAULT_INSTANCE = new AdInfoResponse();

    public int bitField0_;
    public ConfigData config_ = ConfigData.DEFAULT_INSTANCE;

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0_", "config_"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
