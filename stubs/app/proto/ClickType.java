// Stand-in for the embedded ad SDK's missing click-type enum: what led to an ad screen. Its numbers
// travel in screen arguments ("src") and in requests; the SDK's own numbering is not known, so they
// are these.
package app.proto;

public enum ClickType {
    SKIPPED_INTERSTITIAL(0),
    DIRECT_CLICK(1),
    DIRECT(2),
    BANNER(3),
    USER_COMEBACK_INTERSTITIAL_EVENT(4),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(5),
    NO_PLAY_STORE(6);

    public final int value;

    ClickType(int value) {
        this.value = value;
    }

    /** The type with this number, or null when there is none. */
    public static ClickType fromValue(int value) {
        for (ClickType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
