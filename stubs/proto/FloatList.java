// Stand-in for the protobuf-lite float list used by the embedded ad SDK's repeated float fields:
// the floats are kept unboxed in values; checkIndex throws for an index outside the list.
package proto;

import app.proto.ArrayProtoList;
import app.proto.ProtoInternal;

import java.util.Arrays;

public final class FloatList extends ArrayProtoList<Float> {
    public float[] values = new float[0];
    public int count;

    public void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
    }

    @Override
    public ProtoInternal.ProtoList<Float> mutableCopy() {
        FloatList copy = new FloatList();
        copy.values = Arrays.copyOf(values, count);
        copy.count = count;
        return copy;
    }

    @Override
    public Float get(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Float set(int index, Float element) {
        ensureIsMutable();
        checkIndex(index);
        float old = values[index];
        values[index] = element;
        return old;
    }

    @Override
    public void add(int index, Float element) {
        ensureIsMutable();
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
        // Each add allocates an array exactly one longer and copies every element, unlike
        // protobuf's FloatArrayList, which grows its capacity by about half; the resulting
        // contents are the same.
        float[] grown = new float[count + 1];
        System.arraycopy(values, 0, grown, 0, index);
        grown[index] = element;
        System.arraycopy(values, index, grown, index + 1, count - index);
        values = grown;
        count++;
        modCount++;
    }

    @Override
    public Float remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        float old = values[index];
        System.arraycopy(values, index + 1, values, index, count - index - 1);
        count--;
        modCount++;
        return old;
    }
}
