// Stand-in for the protobuf-lite output encoder used by the embedded ad SDK. StreamWriter buffers
// bytes and writes them to its stream when the buffer is full or flushBuffer() is called;
// position is the number of buffered bytes. bufferVarint64 writes without a space check, so callers
// call ensureSpace first.
package codec;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class CodedWriter {

    public static final class StreamWriter extends CodedWriter {
        public final OutputStream out;
        public final byte[] buffer;
        public int position;

        public StreamWriter(OutputStream out, int bufferSize) {
            this.out = out;
            this.buffer = new byte[Math.max(bufferSize, 10)];
        }

        public void flushBuffer() throws IOException {
            out.write(buffer, 0, position);
            position = 0;
        }

        /** Flushes first when fewer than n bytes are free. */
        public void ensureSpace(int n) throws IOException {
            if (buffer.length - position < n) {
                flushBuffer();
            }
        }

        public void bufferVarint64(long value) {
            while ((value & ~0x7FL) != 0) {
                buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            buffer[position++] = (byte) value;
        }

        public void writeVarint64(long value) throws IOException {
            ensureSpace(10);
            bufferVarint64(value);
        }

        public void writeTag(int number, int wireType) throws IOException {
            // The int tag widens to long with its sign, so a field number of 2^28 or more is
            // written as a 10-byte varint; protobuf writes a tag as an unsigned 32-bit varint of
            // at most 5 bytes.
            writeVarint64((number << 3) | wireType);
        }

        public void writeFixed32(int value) throws IOException {
            ensureSpace(4);
            for (int i = 0; i < 4; i++) {
                buffer[position++] = (byte) (value >> (8 * i));
            }
        }

        public void writeFixed64(long value) throws IOException {
            ensureSpace(8);
            for (int i = 0; i < 8; i++) {
                buffer[position++] = (byte) (value >> (8 * i));
            }
        }

        /** Writes the length as a varint, then the bytes. */
        public void writeBytes(byte[] bytes) throws IOException {
            writeVarint64(bytes.length);
            for (byte b : bytes) {
                ensureSpace(1);
                buffer[position++] = b;
            }
        }

        public void writeString(String value) throws IOException {
            writeBytes(value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
