// Stand-in for the embedded ad SDK's missing SourceProto.Source message, which the SDK passes
// around as an interstitial's source but never reads. No fields are known.
package i2;

import app.proto.ProtoMessage;

public final class SourceProto {
    private SourceProto() {
    }

    public static final class Source extends ProtoMessage {
        public static final Source DEFAULT_INSTANCE = new Source();

        @Override
        protected Object[] schema() {
            return new Object[] {null};
        }
    }
}
