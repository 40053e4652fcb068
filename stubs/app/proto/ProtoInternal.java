// Stand-in for the protobuf-lite "Internal" holder used by the embedded ad SDK: ProtoList is the
// repeated-field list type.
package app.proto;

import java.util.List;

public final class ProtoInternal {
    private ProtoInternal() {
    }

    /**
     * Protobuf-lite's ProtobufList copies with mutableCopyWithCapacity(int) instead.
     */
    public interface ProtoList<E> extends List<E> {
        boolean isModifiable();

        void makeImmutable();

        /** A modifiable list of the same kind with the same elements. */
        ProtoList<E> mutableCopy();
    }
}
