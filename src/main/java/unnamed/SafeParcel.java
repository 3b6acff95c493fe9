/*
 * Field-level reading and writing helpers over android.os.Parcel, with many alias names that all
 * delegate to a few core methods. A reader calls validateObjectHeader to get the end position,
 * then loops: it reads a header int, dispatches on getFieldId, and uses a typed reader or
 * skipUnknownField. It finishes with ensureAtEnd. A writer calls beginObjectHeader, writes fields
 * with the typed writers, and closes with finishObjectHeader, which back-patches the size.
 * Fixed-size fields are checked against an exact size; variable-size ones go through readVariable
 * and writeVariable, where an empty field or a null value means absent.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the self-describing parcel format of the app's parcelables; ParcelReader,
 * ParcelHelper and ParcelCodec are this class under the names their callers use. An object is an
 * object header (field id 20293) followed by its fields; each field starts with a header int
 * {@code (size << 16) | id}, or {@code 0xFFFF0000 | id} followed by the size when the size does
 * not fit in 16 bits. A reader loops over the fields up to the object's end, skips ids it does
 * not know, and checks that it stopped exactly at the end.
 */
public class SafeParcel {
    /**
     * The id in the low 16 bits of a header that marks the start of a whole object rather than one
     * of its fields.
     */
    public static final int OBJECT_HEADER = 20293;

    protected SafeParcel() {
    }

    // Reading.

    public static int getFieldId(int header) {
        // The id sits in the low 16 bits; for example, header 0x00040003 gives id 3.
        return header & 0xFFFF;
    }

    public static int readFieldSize(Parcel parcel, int header) {
        // If the high 16 bits are all ones, the real size follows as its own int; reading it
        // advances the parcel by four bytes. Otherwise the size is the high half: 0x00040003 gives
        // 4. The trailing mask drops the sign bits that the arithmetic shift brings in.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readFieldSize(parcel, header);
        // start is taken after the size is read, so it is the first byte of the object's fields
        // whichever header form was used.
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // end < start catches int overflow from a huge or negative size, and end past dataSize
        // catches a size claiming more bytes than the parcel holds. For example, start 8, size 40
        // and dataSize 48 give end 48, which is accepted.
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Aliases of validateObjectHeader for callers that use these names; each one returns the same
     * end position.
     */
    public static int readObjectHeader(Parcel parcel) { return validateObjectHeader(parcel); }
    public static int readSectionEnd(Parcel parcel) { return validateObjectHeader(parcel); }
    public static int readHeader(Parcel parcel) { return validateObjectHeader(parcel); }
    public static int readHeaderEnd(Parcel parcel) { return validateObjectHeader(parcel); }

    /** Checks that reading stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // The position must equal end exactly: a reader that stopped short or ran past, for
        // example after a mis-sized field, fails here.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * Aliases of ensureAtEnd; they behave identically.
     */
    public static void ensureEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static void finishRead(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static void validateEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static void checkObjectEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }

    /** Moves past a field whose id the reader does not know. */
    public static void skipUnknownField(Parcel parcel, int header) {
        // Reading the size also moves past the extended size int when there is one, so the jump
        // lands just after the field's data.
        int size = readFieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipField(Parcel parcel, int header) { skipUnknownField(parcel, header); }

    /**
     * Fixed-size readers call this, so a field written as another type fails instead of being
     * misread from neighbouring bytes.
     */
    public static void validateFieldSize(Parcel parcel, int header, int expected) {
        int size = readFieldSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int readInt(Parcel parcel, int header) {
        validateFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any nonzero int reads as true, which covers the 1 and 0 that writeBoolean stores.
        return readInt(parcel, header) != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        validateFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static Long readLongObject(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        // Unlike readLong, a zero-size field means absent and yields null; any other size but 8
        // fails.
        if (size == 0) {
            return null;
        }
        if (size != 8) {
            throw new BadParcelableException("Expected size 8 got " + size);
        }
        return parcel.readLong();
    }

    public static double readDouble(Parcel parcel, int header) {
        validateFieldSize(parcel, header, 8);
        return parcel.readDouble();
    }

    /** Reads a variable-size field with {@code reader}; null when the field is empty. */
    private static <T> T readVariable(Parcel parcel, int header, java.util.function.Function<Parcel, T> reader) {
        int size = readFieldSize(parcel, header);
        // start is the data's first byte after the header and any extended size, so start + size
        // is the field's end.
        int start = parcel.dataPosition();
        // An empty field reads as null without moving the position further.
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        // Jumping to start + size, rather than trusting where the reader stopped, keeps parsing
        // aligned on the next header even if the reader used fewer bytes than the field holds.
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Each of these is either a readVariable call with the matching Parcel reader or an alias of
     * one.
     */
    public static String readString(Parcel parcel, int header) { return readVariable(parcel, header, Parcel::readString); }
    public static String readStringField(Parcel parcel, int header) { return readString(parcel, header); }
    public static IBinder readBinder(Parcel parcel, int header) { return readVariable(parcel, header, Parcel::readStrongBinder); }
    public static IBinder readBinderField(Parcel parcel, int header) { return readBinder(parcel, header); }
    public static byte[] createByteArray(Parcel parcel, int header) { return readVariable(parcel, header, Parcel::createByteArray); }
    public static byte[] readByteArray(Parcel parcel, int header) { return createByteArray(parcel, header); }
    public static int[] readIntArray(Parcel parcel, int header) { return readVariable(parcel, header, Parcel::createIntArray); }
    public static int[] readIntArrayField(Parcel parcel, int header) { return readIntArray(parcel, header); }
    public static int readIntField(Parcel parcel, int header) { return readInt(parcel, header); }
    public static String[] readStringArray(Parcel parcel, int header) { return readVariable(parcel, header, Parcel::createStringArray); }
    public static Bundle readBundle(Parcel parcel, int header) { return readVariable(parcel, header, Parcel::readBundle); }

    public static byte[][] readByteArrayArray(Parcel parcel, int header) {
        return readVariable(parcel, header, p -> {
            // The element count comes first, then each array as Parcel writes it, mirroring
            // writeByteArrayArray.
            byte[][] arrays = new byte[p.readInt()][];
            for (int i = 0; i < arrays.length; i++) {
                arrays[i] = p.createByteArray();
            }
            return arrays;
        });
    }

    public static ArrayList<Integer> readIntegerList(Parcel parcel, int header) {
        return readVariable(parcel, header, p -> {
            // This mirrors writeIntegerList: the count is read first, then that many ints.
            int count = p.readInt();
            ArrayList<Integer> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                list.add(p.readInt());
            }
            return list;
        });
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // An empty field gives null; otherwise the creator reads the data and the position is then
        // set to the field's end.
        return readVariable(parcel, header, creator::createFromParcel);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createParcelable(parcel, header, creator); }
    public static <T> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createParcelable(parcel, header, creator); }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /** A list written with {@link Parcel#writeList}. */
    public static ArrayList readList(Parcel parcel, int header) {
        // Element classes are resolved through this class's loader.
        return readVariable(parcel, header, p -> p.readArrayList(SafeParcel.class.getClassLoader()));
    }

    public static ArrayList readArrayList(Parcel parcel, int header) { return readList(parcel, header); }

    // Writing.

    private static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes of 0xFFFF and up use the two-int form, because 0xFFFF in the high half would read
        // back as the extended marker. For example, size 4 with id 2 packs to 0x00040002.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts a variable-size field; returns the position {@link #finishObjectHeader} patches. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // This always uses the two-int form with a placeholder size of 0, because the size is
        // unknown until the data is written. The returned position is just after that placeholder.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Object-level starts use the OBJECT_HEADER id; the remaining names are aliases.
     */
    public static int beginObjectHeader(Parcel parcel) { return beginObjectHeader(parcel, OBJECT_HEADER); }
    public static int beginHeader(Parcel parcel) { return beginObjectHeader(parcel); }
    public static int beginHeader(Parcel parcel, int id) { return beginObjectHeader(parcel, id); }
    public static int beginWrite(Parcel parcel) { return beginObjectHeader(parcel); }

    /** Writes the size of the field started at {@code start}. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder size int. For example, start 16 and end 40 write size 24
        // there, and the position then returns to 40 so writing continues after the field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Aliases of finishObjectHeader.
     */
    public static void finishHeader(Parcel parcel, int start) { finishObjectHeader(parcel, start); }
    public static void finishWrite(Parcel parcel, int start) { finishObjectHeader(parcel, start); }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // Stored as a 4-byte int field holding 1 or 0, which readBoolean reads back.
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /** Writes a variable-size field with {@code writer}; a null value writes no field. */
    private static <T> void writeVariable(Parcel parcel, int id, T value, java.util.function.BiConsumer<Parcel, T> writer) {
        // An absent value leaves no field at all, so a reader sees no header for this id and keeps
        // its own default.
        if (value == null) {
            return;
        }
        // The size is patched after the writer runs, so the field can hold data of any length.
        int start = beginObjectHeader(parcel, id);
        writer.accept(parcel, value);
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) { writeVariable(parcel, id, value, Parcel::writeString); }
    public static void writeBinder(Parcel parcel, int id, IBinder value) { writeVariable(parcel, id, value, Parcel::writeStrongBinder); }
    public static void writeIBinder(Parcel parcel, int id, IBinder value) { writeBinder(parcel, id, value); }
    public static void writeBinderField(Parcel parcel, int id, IBinder value) { writeBinder(parcel, id, value); }
    public static void writeByteArray(Parcel parcel, int id, byte[] value) { writeVariable(parcel, id, value, Parcel::writeByteArray); }
    public static void writeIntArray(Parcel parcel, int id, int[] value) { writeVariable(parcel, id, value, Parcel::writeIntArray); }
    public static void writeStringArray(Parcel parcel, int id, String[] value) { writeVariable(parcel, id, value, Parcel::writeStringArray); }
    public static void writeBundle(Parcel parcel, int id, Bundle value) { writeVariable(parcel, id, value, Parcel::writeBundle); }

    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] value) {
        writeVariable(parcel, id, value, (p, arrays) -> {
            // The count is written first so readByteArrayArray can size its outer array.
            p.writeInt(arrays.length);
            for (byte[] array : arrays) {
                p.writeByteArray(array);
            }
        });
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value) {
        writeVariable(parcel, id, value, (p, list) -> {
            // The size is written first, then each element; readIntegerList reads them back in
            // that order.
            p.writeInt(list.size());
            for (Integer element : list) {
                p.writeInt(element);
            }
        });
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        // flags are passed unchanged to the parcelable's own writeToParcel.
        writeVariable(parcel, id, value, (p, parcelable) -> parcelable.writeToParcel(p, flags));
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags) { writeParcelable(parcel, id, value, flags); }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        writeVariable(parcel, id, value, (p, array) -> p.writeTypedArray(array, flags));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        // Parcel.writeTypedList takes no flags, unlike writeTypedArray above.
        writeVariable(parcel, id, value, (p, list) -> p.writeTypedList(list));
    }

    /** A list of parcelables, read back with {@link #readTypedList}. */
    public static void writeList(Parcel parcel, int id, List value) { writeTypedList(parcel, id, value); }
}
