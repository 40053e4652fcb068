// Stand-in for the protobuf-lite int list used by the embedded ad SDK's repeated int fields: the
// ints are kept unboxed; getInt reads one without boxing.
package proto;

import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;

import java.util.Arrays;

public final class IntList extends ArrayProtoList<Integer> {
    public int[] values = new int[0];
    public int count;

    public int getInt(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
        return values[index];
    }

    @Override
    public ProtoInternal.ProtoList<Integer> mutableCopy() {
        IntList copy = new IntList();
        copy.values = Arrays.copyOf(values, count);
        copy.count = count;
        return copy;
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Integer set(int index, Integer element) {
        ensureIsMutable();
        int old = getInt(index);
        values[index] = element;
        return old;
    }

    @Override
    public void add(int index, Integer element) {
        ensureIsMutable();
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
        // Each add allocates an array exactly one longer and copies every element, unlike
        // protobuf's IntArrayList, which grows its capacity by about half; the resulting contents
        // are the same.
        int[] grown = new int[count + 1];
        System.arraycopy(values, 0, grown, 0, index);
        grown[index] = element;
        System.arraycopy(values, index, grown, index + 1, count - index);
        values = grown;
        count++;
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        int old = getInt(index);
        ensureIsMutable();
        System.arraycopy(values, index + 1, values, index, count - index - 1);
        count--;
        modCount++;
        return old;
    }
}
