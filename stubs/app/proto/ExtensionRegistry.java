// Stand-in for the protobuf-lite extension registry handed to the embedded ad SDK's parse call:
// the SDK's messages have no extensions, so getEmptyRegistry() returns the one empty registry.
package app.proto;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
