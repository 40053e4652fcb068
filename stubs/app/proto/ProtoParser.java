// Stand-in for the protobuf-lite message parser used by the embedded ad SDK: parses one message of
// the type of the message it was made from.
package app.proto;

import codec.CodedReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ProtoParser {
    public final ProtoMessage defaultInstance;

    public ProtoParser(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public ProtoMessage parse(byte[] data) throws ProtoParseException {
        return parseFrom(data);
    }

    /**
     * Unlike protobuf-lite's parseFrom, no check that required fields are set follows the partial
     * parse, so an uninitialized message is returned rather than rejected.
     */
    public ProtoMessage parseFrom(byte[] data) throws ProtoParseException {
        try {
            return ProtoMessage.parsePartialFrom(defaultInstance,
                    new CodedReader(new ByteArrayInputStream(data)), null);
        } catch (ProtoParseException e) {
            throw e;
        } catch (IOException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }
}
