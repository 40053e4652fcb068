// Stand-in for the embedded ad SDK's missing AdParamsLite message: request parameters holding the
// request options (field 1, has-bit 1 in bitField0).
package i2;

import app.proto.ProtoMessage;
import model.RequestOptions;

public final class AdParamsLite extends ProtoMessage {
    public static final AdParamsLite DEFAULT_INSTANCE = new AdParamsLite();

    public int bitField0;
    public RequestOptions options = RequestOptions.DEFAULT_INSTANCE;

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0", "options"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
