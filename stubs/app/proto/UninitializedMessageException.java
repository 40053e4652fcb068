// Stand-in for the protobuf-lite "uninitialized message" exception that the embedded ad SDK builds
// for its error text when a parsed message is not initialized.
package app.proto;

public class UninitializedMessageException extends RuntimeException {
    /**
     * Takes no message, unlike protobuf's constructor, which is given the uninitialized message.
     */
    public UninitializedMessageException() {
        super("Message is missing required fields");
    }
}
