// Stand-in for the protobuf-lite byte string used by the embedded ad SDK: an unchangeable run of
// bytes. copier.copyFrom copies a slice of an array; Literal wraps an array it then owns.
package proto;

import java.util.Arrays;

public abstract class ProtoBytes {
    public static final Copier copier = new Copier();

    public abstract byte[] toByteArray();

    public static final class Copier {
        public byte[] copyFrom(byte[] bytes, int offset, int length) {
            return Arrays.copyOfRange(bytes, offset, offset + length);
        }
    }

    public static final class Literal extends ProtoBytes {
        public final byte[] bytes;

        public Literal(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Literal && Arrays.equals(bytes, ((Literal) o).bytes);
        }

        /**
         * Arrays.hashCode starts from 1, unlike protobuf's ByteString, which starts from the
         * length, so the hash values differ.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
