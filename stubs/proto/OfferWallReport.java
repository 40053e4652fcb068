// Stand-in for the embedded ad SDK's missing OfferWallReport message: the offerwall impression
// report (token, display time, deepest visible index, closed, installed count, shown apps). Field
// numbers follow the has-bits in bitField0_ (bit 1 unknown); the list comes last.
package proto;

import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;
import app.proto.ProtoMessage;

public final class OfferWallReport extends ProtoMessage {
    public static final OfferWallReport DEFAULT_INSTANCE = new OfferWallReport();

    public int bitField0_;
    public String token_ = "";
    public long displayTime_;
    public int topVisibleIndex_;
    public boolean closed_;
    public int installedCount_;
    public ProtoInternal.ProtoList shownApps_ = ArrayProtoList.emptyList();

    @Override
    protected Object[] schema() {
        return new Object[] {"bitField0_", null, "token_", "displayTime_", "topVisibleIndex_", "closed_",
                "installedCount_", "shownApps_"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
