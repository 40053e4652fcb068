// Stand-in for the embedded ad SDK's missing AppInstallRequest message: the request the SDK sends
// to its server, an action name (packageName, has-bit 2) and the serialized payload message (data,
// has-bit 4). Field numbers follow the has-bits (bit 1 unknown).
package app.request;

import app.proto.ProtoMessage;
import proto.ProtoBytes;

public final class AppInstallRequest extends ProtoMessage {
    public static final AppInstallRequest DEFAULT_INSTANCE = new AppInstallRequest();

    public int bitField;
    public String packageName = "";
    public ProtoBytes data = new ProtoBytes.Literal(new byte[0]);

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField", null, "packageName", "data"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
