// Stand-in for the protobuf-lite extension registry handed to the embedded ad SDK's parse call:
// the SDK's messages have no extensions, so a() returns the one empty registry.
package f2;

public final class o_2 {
    public static final o_2 EMPTY = new o_2();

    public static o_2 a() {
        return EMPTY;
    }
}
