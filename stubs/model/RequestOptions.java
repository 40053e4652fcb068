// Stand-in for the embedded ad SDK's missing RequestOptions message: the options written into a
// request's AdParams. The SDK reads none of its fields, so none are known.
package model;

import app.proto.ProtoMessage;

public final class RequestOptions extends ProtoMessage {
    public static final RequestOptions DEFAULT_INSTANCE = new RequestOptions();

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
