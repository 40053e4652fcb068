// Stand-in for the embedded ad SDK's missing AppEvent type enum: getNumber gives the wire number of
// an event type. Which numbers the SDK's enum knows is not known, so any number but 0 (no type) is
// taken as itself.
package app.model;

public final class EventType {
    private EventType() {
    }

    public static int getNumber(int type) {
        if (type == 0) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return type;
    }
}
