// Stand-in for the embedded ad SDK's missing EventResponse message: the server's reply to sent app
// events. The SDK reads none of its fields, so none are known.
package app.model;

import app.proto.ProtoMessage;

public final class EventResponse extends ProtoMessage {
    public static final EventResponse DEFAULT_INSTANCE = new EventResponse();

    @Override
    protected Object[] schema() {
        return new Object[] {null};
    }
}
