// Stand-in for the protobuf-lite input stream reader used by the embedded ad SDK: reads varints,
// fixed-width values, tags and length-prefixed strings and bytes from a stream. A stream that ends
// inside a value throws ProtoParseException.
package codec;

import app.proto.ProtoParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

public final class CodedReader {
    public final PushbackInputStream input;

    public CodedReader(InputStream input) {
        this.input = new PushbackInputStream(input);
    }

    public boolean isAtEnd() throws IOException {
        int b = input.read();
        if (b < 0) {
            return true;
        }
        input.unread(b);
        return false;
    }

    /**
     * At the end of the stream this throws ProtoParseException, while protobuf's readTag returns 0
     * there, so callers test isAtEnd() before each tag.
     */
    public int readTag() throws IOException {
        int tag = (int) readLong();
        if ((tag >>> 3) == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public int readRawByte() throws IOException {
        int b = input.read();
        if (b < 0) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return b;
    }

    /** Reads a varint of up to 64 bits. */
    public long readLong() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("Protocol message contained a malformed varint.");
    }

    public int readFixed32() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= readRawByte() << (8 * i);
        }
        return result;
    }

    public long readFixed64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) readRawByte() << (8 * i);
        }
        return result;
    }

    public byte[] readBytes() throws IOException {
        long length = readLong();
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new ProtoParseException("Protocol message had a bad length.");
        }
        byte[] bytes = new byte[(int) length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) readRawByte();
        }
        return bytes;
    }

    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    /**
     * This takes a wire type, not a whole tag, and group wire types 3 and 4 throw here, while
     * protobuf's skipField skips a group or returns false at a group's end.
     */
    public void skipField(int wireType) throws IOException {
        switch (wireType) {
            case 0:
                readLong();
                break;
            case 1:
                readFixed64();
                break;
            case 2:
                readBytes();
                break;
            case 5:
                readFixed32();
                break;
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }
}
