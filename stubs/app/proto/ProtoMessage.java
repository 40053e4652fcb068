// Stand-in for the protobuf-lite message base that the embedded ad SDK was built with. The real
// protobuf-javalite does not fit the SDK's call sites: they reach members that the library keeps
// protected, private or package-private (Builder.instance, copyOnWrite(), mutableCopy, the lists'
// isMutable, ...), so this small runtime has them public. There are no .proto files: each message
// lists its fields in schema() (field number = position, has-bit = 1 << (position - 1)), and this
// class writes and reads them in the protobuf wire format.
package app.proto;

import codec.CodedReader;
import codec.CodedWriter;
import proto.ProtoBytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

public abstract class ProtoMessage implements Cloneable {

    /**
     * Element 0 names the int field holding the has-bits (null if none); element n names the field
     * with number n (null where the number is unknown). A Class after a list field's name gives its
     * message type; other lists hold strings, or ints and floats for IntList and FloatList.
     */
    protected abstract Object[] schema();

    public static ProtoMessage parseFrom(ProtoMessage defaultInstance, byte[] data) throws ProtoParseException {
        return defaultInstance.parser().parseFrom(data);
    }

    /**
     * The registry argument is never read, unlike protobuf-lite, which parses extensions through
     * it.
     */
    public static ProtoMessage parsePartialFrom(ProtoMessage defaultInstance, CodedReader input, ExtensionRegistry registry)
            throws IOException {
        ProtoMessage message = defaultInstance.newMutableInstance();
        message.mergeFrom(input);
        message.makeImmutable();
        return message;
    }

    public static ProtoInternal.ProtoList mutableCopy(ProtoInternal.ProtoList list) {
        return list.mutableCopy();
    }

    /** There are no required fields, so every message is initialized. */
    public boolean isInitialized() {
        return true;
    }

    /** The builder starts from this message and copies it on its first write. */
    public Builder toBuilder() {
        try {
            Class<?> builderClass = Builder.class;
            for (Class<?> c : getClass().getDeclaredClasses()) {
                if (Builder.class.isAssignableFrom(c)) {
                    builderClass = c;
                }
            }
            java.lang.reflect.Constructor<?> ctor = builderClass.getDeclaredConstructor(ProtoMessage.class);
            ctor.setAccessible(true);
            return (Builder) ctor.newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ProtoParser parser() {
        return new ProtoParser(this);
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedWriter.StreamWriter writer = new CodedWriter.StreamWriter(out, 128);
        try {
            writeTo(writer);
            writer.flushBuffer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private ProtoMessage newMutableInstance() {
        try {
            java.lang.reflect.Constructor<? extends ProtoMessage> ctor = getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void makeImmutable() {
        Object[] schema = schema();
        for (int n = 1; n < schema.length; n++) {
            if (schema[n] instanceof String) {
                Object value = get((String) schema[n]);
                if (value instanceof ProtoInternal.ProtoList) {
                    ((ProtoInternal.ProtoList) value).makeImmutable();
                }
            }
        }
    }

    private void writeTo(CodedWriter.StreamWriter writer) throws IOException {
        Object[] schema = schema();
        // With no has-bit field, bits is -1, so every non-null scalar is written, including 0, ""
        // and false. Protobuf-lite instead leaves out proto3 fields that are still at their
        // default.
        int bits = schema[0] == null ? -1 : (Integer) get((String) schema[0]);
        int number = 0;
        for (int i = 1; i < schema.length; i++) {
            if (schema[i] instanceof Class) {
                continue;
            }
            number++;
            if (schema[i] == null) {
                continue;
            }
            Object value = get((String) schema[i]);
            if (value instanceof List) {
                for (Object element : (List) value) {
                    writeValue(writer, number, element);
                }
            } else if (value != null && (bits & (1 << (number - 1))) != 0) {
                writeValue(writer, number, value);
            }
        }
    }

    private static void writeValue(CodedWriter.StreamWriter writer, int number, Object value) throws IOException {
        if (value instanceof Float) {
            writer.writeTag(number, 5);
            writer.writeFixed32(Float.floatToIntBits((Float) value));
        } else if (value instanceof Double) {
            writer.writeTag(number, 1);
            writer.writeFixed64(Double.doubleToLongBits((Double) value));
        } else if (value instanceof Number) {
            writer.writeTag(number, 0);
            writer.writeVarint64(((Number) value).longValue());
        } else if (value instanceof Boolean) {
            writer.writeTag(number, 0);
            writer.writeVarint64((Boolean) value ? 1 : 0);
        } else if (value instanceof String) {
            writer.writeTag(number, 2);
            writer.writeString((String) value);
        } else if (value instanceof ProtoBytes) {
            writer.writeTag(number, 2);
            writer.writeBytes(((ProtoBytes) value).toByteArray());
        } else {
            writer.writeTag(number, 2);
            writer.writeBytes(((ProtoMessage) value).toByteArray());
        }
    }

    /** Reads fields until the end of the input; unknown fields are skipped. */
    private void mergeFrom(CodedReader reader) throws IOException {
        Object[] schema = schema();
        while (!reader.isAtEnd()) {
            int tag = reader.readTag();
            int number = tag >>> 3;
            int wireType = tag & 7;
            int index = indexOf(schema, number);
            if (index < 0 || schema[index] == null) {
                // Skipped fields are dropped, so a message that is parsed and written again loses
                // them. Protobuf-lite keeps unknown fields and writes them back out.
                reader.skipField(wireType);
                continue;
            }
            String name = (String) schema[index];
            Field field = field(name);
            Class<?> type = field.getType();
            // A packed repeated int or float field arrives with wire type 2, so this check skips
            // it. Protobuf-lite parsers accept both the packed and the unpacked form.
            if (wireType != wireTypeOf(type, get(name))) {
                reader.skipField(wireType);
                continue;
            }
            Object value;
            if (ProtoInternal.ProtoList.class.isAssignableFrom(type)) {
                ProtoInternal.ProtoList list = (ProtoInternal.ProtoList) get(name);
                if (!list.isModifiable()) {
                    list = list.mutableCopy();
                    set(field, list);
                }
                Class<?> elementType = index + 1 < schema.length && schema[index + 1] instanceof Class
                        ? (Class<?>) schema[index + 1] : null;
                if (list instanceof proto.FloatList) {
                    list.add(Float.intBitsToFloat(reader.readFixed32()));
                } else if (list instanceof proto.IntList) {
                    list.add((int) reader.readLong());
                } else if (elementType != null) {
                    list.add(readMessage(reader, elementType));
                } else {
                    list.add(reader.readString());
                }
                continue;
            } else if (type == int.class) {
                value = (int) reader.readLong();
            } else if (type == long.class) {
                value = reader.readLong();
            } else if (type == boolean.class) {
                value = reader.readLong() != 0;
            } else if (type == float.class) {
                value = Float.intBitsToFloat(reader.readFixed32());
            } else if (type == double.class) {
                value = Double.longBitsToDouble(reader.readFixed64());
            } else if (type == String.class) {
                value = reader.readString();
            } else if (type == ProtoBytes.class) {
                value = new ProtoBytes.Literal(reader.readBytes());
            } else {
                // If a message field appears twice, only the last copy is kept. Protobuf-lite
                // merges the two messages instead.
                value = readMessage(reader, type);
            }
            set(field, value);
            if (schema[0] != null) {
                Field bitField = field((String) schema[0]);
                set(bitField, (Integer) get((String) schema[0]) | (1 << (number - 1)));
            }
        }
    }

    /** The wire type of a field of this type; a list field gives that of its elements. */
    private static int wireTypeOf(Class<?> type, Object value) {
        if (value instanceof proto.FloatList || type == float.class) {
            return 5;
        } else if (value instanceof proto.IntList || type == int.class || type == long.class || type == boolean.class) {
            return 0;
        } else if (type == double.class) {
            return 1;
        }
        return 2;
    }

    private static ProtoMessage readMessage(CodedReader reader, Class<?> type) throws IOException {
        try {
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            ProtoMessage message = (ProtoMessage) ctor.newInstance();
            message.mergeFrom(new CodedReader(new ByteArrayInputStream(reader.readBytes())));
            message.makeImmutable();
            return message;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(Object[] schema, int number) {
        int n = 0;
        for (int i = 1; i < schema.length; i++) {
            // Class entries take no number. In SessionMessage's schema, tasks sits at index 6 but
            // is field 5, with has-bit 16.
            if (!(schema[i] instanceof Class) && ++n == number) {
                return i;
            }
        }
        return -1;
    }

    private Field field(String name) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        throw new IllegalStateException("No field " + name + " in " + getClass().getName());
    }

    private Object get(String name) {
        try {
            return field(name).get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(Field field, Object value) {
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds one message. instance is shared with the message it started from until the first
     * copyOnWrite(); build() hands instance out and the next write copies it again.
     */
    public static class Builder {
        public ProtoMessage instance;
        private boolean isBuilt = true;

        public Builder(ProtoMessage message) {
            this.instance = message;
        }

        public void copyOnWrite() {
            if (isBuilt) {
                instance = instance.copy();
                isBuilt = false;
            }
        }

        public ProtoMessage build() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }
    }
}
