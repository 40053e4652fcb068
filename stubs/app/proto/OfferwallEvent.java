// Stand-in for the embedded ad SDK's missing OfferwallEvent message: what the offerwall request
// carries about its opening (params, click type, bt, bo, orientation, ad id). Field numbers follow
// the has-bits in bitField0; which bit params has is not known, here 1 (16 is unknown).
package app.proto;

public final class OfferwallEvent extends ProtoMessage {
    public static final OfferwallEvent DEFAULT_INSTANCE = new OfferwallEvent();

    public int bitField0;
    public String params = "";
    public int clickType;
    public int bt;
    public boolean bo;
    public int orientation;
    public int requestKey;

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0", "params", "clickType", "bt", "bo", null, "orientation", "requestKey"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }

        public Builder setParams(String params) {
            copyOnWrite();
            OfferwallEvent event = (OfferwallEvent) instance;
            params.getClass();
            event.bitField0 |= 1;
            event.params = params;
            return this;
        }
    }
}
