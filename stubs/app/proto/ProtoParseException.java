// Stand-in for the protobuf-lite "invalid protocol buffer" exception used by the embedded ad SDK:
// thrown when bytes do not parse.
package app.proto;

import java.io.IOException;

/**
 * Carries no unfinished message, unlike protobuf's exception, which can hold the partly parsed
 * message.
 */
public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
