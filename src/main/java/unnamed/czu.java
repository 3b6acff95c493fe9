/*
 * Gives messages proto-lite behaviour by reflection. A registry maps each message class to its
 * default instance. Parsing runs from default instance to newMutableInstance to mergeFrom, which
 * reads tags and sets fields by position. encode walks the same cached field list to produce
 * bytes, which feed j, K and hashCode. Builders start from copy, so edits never touch the source
 * message. Both maps are concurrent and shared by all threads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The own proto-lite runtime: the base of every generated message, under every family's name. The
 * messages carry no schema strings, so the wire form is taken from the message class itself: its
 * instance fields in declaration order are fields 1, 2, 3..., with the standard tags (varint,
 * fixed32/64 for float/double, length-delimited for strings, bytes, nested messages); repeated
 * fields repeat the tag. Fields at their default value are not written; unknown fields are skipped.
 * The generated bookkeeping fields (bitField*, memoized*) are not message fields.
 *
 * <p>The generated method {@link #a} answers by number: 4 new mutable instance, 5 new builder, 6
 * default instance, 7 parser.
 */
public abstract class czu extends AbstractMessageBase implements das {
    /**
     * Method codes for a(int, Object); this class itself sends only 4 and 5.
     */
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;
    static final int GET_PARSER = 7;
    /**
     * Filled through I. defaultInstance loads a class to run its static initialiser when its entry
     * is still missing.
     */
    private static final Map<Class<?>, czu> defaults = new ConcurrentHashMap<>();
    /**
     * The index in each cached array plus one is the field number in both encode and mergeFrom.
     * Both must therefore use this same cache.
     */
    private static final Map<Class<?>, Field[]> fieldsByType = new ConcurrentHashMap<>();
    /**
     * Being transient, declaredFields skips it, so it is never encoded, copied or compared.
     */
    transient boolean mutable;

    /**
     * Generated per message class; returns a new instance for code 4 and a new builder for code 5.
     */
    protected abstract Object a(int method, Object arg);

    /** Registers a message type's default instance. */
    public static void I(Class<?> type, czu defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    /** The parser of a registered message type. */
    public static cod D(Class<?> type) {
        return new cod(defaultInstance(type));
    }

    static czu defaultInstance(Class<?> type) {
        czu instance = defaults.get(type);
        if (instance == null) {
            try {
                // Passing true for initialize runs the class's static initialiser, so a
                // registration made there is visible to the second lookup below.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaults.get(type);
        }
        if (instance == null) {
            // Reached when the class loaded but still registered nothing.
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return instance;
    }

    public czu newMutableInstance() {
        czu message = (czu) a(NEW_MUTABLE_INSTANCE, null);
        // Set after a(4) returns, so each instance made for parsing or copying starts mutable.
        message.mutable = true;
        return message;
    }

    /** True until the message is built; a built message is copied before a change. */
    public final boolean isMutable() {
        return mutable;
    }

    /** A builder that starts from a copy of this message. */
    public final MessageBuilder createBuilder() {
        MessageBuilder builder = (MessageBuilder) a(NEW_BUILDER, null);
        // The builder gets a copy rather than this message, so setting fields through it leaves
        // this message's fields as they were.
        builder.start(copy(this));
        return builder;
    }

    public final MessageBuilder l() {
        return createBuilder();
    }

    /** Every field of the own runtime is optional, so a message is always initialized. */
    public static void checkInitialized(czu message) throws dai {
        if (message != null && !message.n()) {
            throw new dbq().a();
        }
    }

    public final MessageBuilder newBuilder() {
        return createBuilder();
    }

    public final byte[] toByteArray() {
        return f();
    }

    @Override
    public final int j() {
        // The size comes from a full encode, so each call re-serialises the message. A message
        // with every field at its default has size 0.
        return encode().length;
    }

    @Override
    public final void K(czd output) throws IOException {
        // Encodes once and writes the whole array. A czd.V target sized by j() is then filled
        // exactly.
        output.write(encode());
    }

    @Override
    public final boolean n() {
        return true;
    }

    /** Parses bytes as a message of the same type as {@code defaultInstance}. */
    static czu parse(czu defaultInstance, byte[] bytes) throws dai {
        // A fresh mutable instance of the concrete type, so parsed values never land on the shared
        // default instance.
        czu message = defaultInstance.newMutableInstance();
        try {
            message.mergeFrom(bytes);
        } catch (RuntimeException e) {
            throw new dai("Failed to parse " + defaultInstance.getClass().getName() + ": " + e);
        }
        return message;
    }

    /** parseFrom(InputStream): the rest of the stream parsed as a message of the default instance's type. */
    public static czu s(czu defaultInstance, java.io.InputStream input) throws IOException {
        // Reads the stream to its end, so any bytes after the message are consumed and parsed as
        // well.
        return parse(defaultInstance, input.readAllBytes());
    }

    static czu copy(czu message) {
        czu copy = message.newMutableInstance();
        try {
            for (Field field : fields(message.getClass())) {
                Object value = field.get(message);
                // Lists are passed to copyList, except a dac whose c() is false, which both
                // messages then share.
                if (value instanceof List && !(value instanceof dac && !((dac) value).c())) {
                    value = copyList(field, (List) value);
                }
                field.set(copy, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    private static Object copyList(Field field, List list) {
        // A field typed so that it cannot hold a dbc keeps the original list, shared between
        // source and copy.
        if (!field.getType().isAssignableFrom(dbc.class)) {
            return list;
        }
        dbc copy = new dbc();
        copy.addAll(list);
        return copy;
    }

    static Field[] fields(Class<?> type) {
        // computeIfAbsent scans each class at most once, even with concurrent callers.
        return fieldsByType.computeIfAbsent(type, czu::declaredFields);
    }

    private static Field[] declaredFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Static, transient and synthetic fields and the bookkeeping names get no number. For
            // fields listed as bitField0_, name_, id_, name_ is field 1 and id_ is field 2.
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                    && !field.getName().startsWith("bitField") && !field.getName().startsWith("memoized")) {
                // Done once per class, so later get and set calls can reach private generated
                // fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields.toArray(new Field[0]);
    }

    final byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Field[] fields = fields(getClass());
        try {
            for (int i = 0; i < fields.length; i++) {
                Object value = fields[i].get(this);
                // Each element is written, even one at its default value, and elements are not
                // packed. A null list fails the instanceof check and is then skipped as default.
                if (value instanceof List) {
                    for (Object element : (List) value) {
                        writeValue(out, i + 1, element);
                    }
                } else if (!isDefault(value)) {
                    writeValue(out, i + 1, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof Float || value instanceof Double) {
            // Compared as a double, so -0.0 counts as default and is dropped, while NaN is not
            // equal to 0 and is written.
            return ((Number) value).doubleValue() == 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue() == 0;
        }
        if (value instanceof Character) {
            return (Character) value == 0;
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof cyv) {
            return ((cyv) value).size() == 0;
        }
        return false;
    }

    private static void writeValue(ByteArrayOutputStream out, int number, Object value) {
        if (value instanceof Float) {
            // A tag is the field number shifted left three bits with the wire type in the low
            // bits: a float in field 2 gives 2<<3|5 = 21.
            writeVarint(out, number << 3 | 5);
            writeFixed(out, Float.floatToIntBits((Float) value), 4);
        } else if (value instanceof Double) {
            writeVarint(out, number << 3 | 1);
            writeFixed(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
            // Every integral, boolean and char value goes out as a varint of its long value, so a
            // negative int takes ten bytes.
            writeVarint(out, number << 3);
            writeVarint(out, longValue(value));
        } else {
            byte[] bytes;
            if (value instanceof String) {
                bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            } else if (value instanceof cyv) {
                bytes = ((cyv) value).toByteArray();
            } else if (value instanceof czu) {
                bytes = ((czu) value).encode();
            } else {
                // Values of any other type, such as a Map, produce no bytes at all.
                return;
            }
            writeVarint(out, number << 3 | 2);
            // Length prefix, then payload: the string "hi" in field 1 becomes 0A 02 68 69.
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }

    private static long longValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        return ((Number) value).longValue();
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Emits seven bits at a time, lowest group first, with the high bit set while more remain:
        // 300 becomes AC 02. The unsigned shift ends a negative value after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            // Little-endian, lowest byte first; write(int) keeps only the low eight bits of each
            // value.
            out.write((int) (value >>> (8 * i)));
        }
    }

    final void mergeFrom(byte[] bytes) throws dai {
        Field[] fields = fields(getClass());
        // A one-element array lets readVarint and readFixed advance the same cursor.
        int[] position = {0};
        try {
            while (position[0] < bytes.length) {
                long tag = readVarint(bytes, position);
                // Tag 21 splits into field number 2 and wire type 5.
                int number = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                Object raw;
                switch (wireType) {
                    case 0:
                        raw = readVarint(bytes, position);
                        break;
                    case 1:
                        raw = readFixed(bytes, position, 8);
                        break;
                    case 5:
                        raw = readFixed(bytes, position, 4);
                        break;
                    case 2:
                        int length = (int) readVarint(bytes, position);
                        // A length that the int cast made negative, or one running past the end of
                        // the buffer, is rejected before any copy.
                        if (length < 0 || position[0] + length > bytes.length) {
                            throw new dai("Truncated message.");
                        }
                        raw = Arrays.copyOfRange(bytes, position[0], position[0] + length);
                        position[0] += length;
                        break;
                    default:
                        // Wire types 3 and 4 and any other value stop the parse with dai rather
                        // than being skipped.
                        throw new dai("Unsupported wire type " + wireType);
                }
                // Numbers beyond the class's field count, and 0, are read and then dropped; this
                // is how unknown fields are skipped.
                if (number >= 1 && number <= fields.length) {
                    // A scalar field seen twice keeps the last value, and a nested message is
                    // replaced, not merged.
                    setField(fields[number - 1], wireType, raw);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setField(Field field, int wireType, Object raw) throws IllegalAccessException, dai {
        Class<?> type = field.getType();
        if (List.class.isAssignableFrom(type)) {
            List list = (List) field.get(this);
            // A null list, or a dac whose c() is false, is swapped for a fresh dbc holding its
            // elements before the add, when the field can hold one. A null list that cannot be
            // swapped drops the element.
            if ((list == null || (list instanceof dac && !((dac) list).c())) && type.isAssignableFrom(dbc.class)) {
                dbc mutable = new dbc();
                if (list != null) {
                    mutable.addAll(list);
                }
                list = mutable;
                field.set(this, list);
            }
            if (list != null) {
                list.add(typedListElement(field, wireType, raw));
            }
            return;
        }
        if (type == int.class || type == Integer.class) {
            // Varints are narrowed by cast: the ten-byte varint of -1 reads back as int -1.
            field.set(this, (int) (long) (Long) raw);
        } else if (type == long.class || type == Long.class) {
            field.set(this, (Long) raw);
        } else if (type == boolean.class || type == Boolean.class) {
            // Any nonzero varint reads as true.
            field.set(this, (Long) raw != 0);
        } else if (type == short.class) {
            field.set(this, (short) (long) (Long) raw);
        } else if (type == byte.class) {
            field.set(this, (byte) (long) (Long) raw);
        } else if (type == char.class) {
            field.set(this, (char) (long) (Long) raw);
        } else if (type == float.class || type == Float.class) {
            // The fixed32 bytes were gathered into a long; the cast back to int restores the
            // float's bit pattern.
            field.set(this, Float.intBitsToFloat((int) (long) (Long) raw));
        } else if (type == double.class || type == Double.class) {
            field.set(this, Double.longBitsToDouble((Long) raw));
        } else if (type == String.class) {
            field.set(this, new String((byte[]) raw, StandardCharsets.UTF_8));
        } else if (type == cyv.class) {
            field.set(this, cyv.q((byte[]) raw));
        } else if (czu.class.isAssignableFrom(type)) {
            // Nested bytes are parsed recursively through the field type's own registered default
            // instance.
            field.set(this, parse(defaultInstance(type), (byte[]) raw));
        }
    }

    private static Object listElement(int wireType, Object raw) {
        if (wireType == 2) {
            return new String((byte[]) raw, StandardCharsets.UTF_8);
        }
        if (wireType == 5) {
            return Float.intBitsToFloat((int) (long) (Long) raw);
        }
        if (wireType == 1) {
            return Double.longBitsToDouble((Long) raw);
        }
        long value = (Long) raw;
        // An untyped varint element stays an Integer when it fits in an int and becomes a Long
        // otherwise: 5 gives Integer 5, 1L<<40 gives a Long. Wire type 2 always becomes a String.
        return value == (int) value ? Integer.valueOf((int) value) : Long.valueOf(value);
    }

    private static Object typedListElement(Field field, int wireType, Object raw) throws dai {
        Type generic = field.getGenericType();
        Type element = generic instanceof ParameterizedType
                ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
        if (element == Long.class) {
            return (Long) raw;
        } else if (element == Float.class) {
            return Float.intBitsToFloat((int) (long) (Long) raw);
        } else if (element == Double.class) {
            return Double.longBitsToDouble((Long) raw);
        } else if (element == cyv.class) {
            return cyv.q((byte[]) raw);
        } else if (element instanceof Class && czu.class.isAssignableFrom((Class<?>) element)) {
            return parse(defaultInstance((Class<?>) element), (byte[]) raw);
        }
        return listElement(wireType, raw);
    }

    private static long readVarint(byte[] bytes, int[] position) throws dai {
        long result = 0;
        // Reads at most ten bytes, for shifts 0 through 63. A tenth byte that still has its high
        // bit set ends as malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= bytes.length) {
                throw new dai("Truncated message.");
            }
            byte b = bytes[position[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new dai("Malformed varint.");
    }

    private static long readFixed(byte[] bytes, int[] position, int size) throws dai {
        if (position[0] + size > bytes.length) {
            throw new dai("Truncated message.");
        }
        long result = 0;
        for (int i = 0; i < size; i++) {
            // Masking with 0xFF stops sign extension, so a byte such as 0x80 cannot fill the
            // higher bits.
            result |= (long) (bytes[position[0]++] & 0xFF) << (8 * i);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        try {
            for (Field field : fields(getClass())) {
                // Compares exactly the numbered fields that encode writes, so the transient
                // mutable flag never affects equality.
                if (!Objects.equals(field.get(this), field.get(other))) {
                    return false;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the encoded bytes, so messages that are equal hash alike; every call
        // re-encodes the message.
        return Arrays.hashCode(encode()) * 31 + getClass().hashCode();
    }
}
