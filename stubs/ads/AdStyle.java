// Stand-in for the embedded ad SDK's missing AdStyle message: the style text of one ad in an
// AdInfo. Its field number is not known.
package ads;

import app.proto.ProtoMessage;

public final class AdStyle extends ProtoMessage {
    public static final AdStyle defaultInstance = new AdStyle();

    public String text = "";

    @Override
    protected Object[] schema() {
        return new Object[] {null, "text"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
