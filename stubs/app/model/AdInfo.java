// Stand-in for the embedded ad SDK's missing AdInfo message: a list of ads, index by index (titles,
// descriptions, icons, click URLs, packages, ...), or one HTML ad (has-bit 4 in flags with html).
// Field numbers follow the has-bits; the lists come after them in this order.
package app.model;

import ads.AdStyle;
import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;
import app.proto.ProtoMessage;
import proto.FloatList;
import proto.IntList;

public final class AdInfo extends ProtoMessage {
    public static final AdInfo DEFAULT_INSTANCE = new AdInfo();

    public int flags;
    public boolean cross;
    public String token_ = "";
    public String html = "";
    public String url = "";
    public ProtoInternal.ProtoList titles = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList descriptions = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList iconUrls = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList clickUrls = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList packageNames_ = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList categories = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList extras = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList shortKeys = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList keywords = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList ids_ = ArrayProtoList.emptyList();
    public ProtoInternal.ProtoList screenshotCounts = ArrayProtoList.immutable(new IntList());
    public ProtoInternal.ProtoList ratings = ArrayProtoList.immutable(new FloatList());
    public ProtoInternal.ProtoList styles = ArrayProtoList.emptyList();

    @Override
    protected Object[] schema() {
        return new Object[] {"flags", "cross", "token_", "html", "url", "titles", "descriptions", "iconUrls",
                "clickUrls", "packageNames_", "categories", "extras", "shortKeys", "keywords", "ids_",
                "screenshotCounts", "ratings", "styles", AdStyle.class};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
