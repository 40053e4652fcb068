// Stand-in for the protobuf-lite list base used by the embedded ad SDK's repeated fields. isMutable
// is public because the SDK reads it; a list made immutable throws on changes.
package app.proto;

import java.util.AbstractList;
import java.util.ArrayList;

public class ArrayProtoList<E> extends AbstractList<E> implements ProtoInternal.ProtoList<E> {
    public boolean isMutable = true;
    private final ArrayList<E> elements;

    public ArrayProtoList() {
        this(new ArrayList<E>());
    }

    public ArrayProtoList(ArrayList<E> elements) {
        this.elements = elements;
    }

    /** An empty list that can't be changed, the value of a repeated field in a new message. */
    public static <E> ArrayProtoList<E> emptyList() {
        ArrayProtoList<E> list = new ArrayProtoList<E>();
        list.isMutable = false;
        return list;
    }

    /** Makes the given new list unchangeable, for a repeated field of a new message. */
    public static <L extends ArrayProtoList<?>> L immutable(L list) {
        list.isMutable = false;
        return list;
    }

    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public ProtoInternal.ProtoList<E> mutableCopy() {
        return new ArrayProtoList<E>(new ArrayList<E>(this));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }
}
