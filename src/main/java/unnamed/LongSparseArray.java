/*
 * Maps long keys to objects using two parallel arrays whose first size keys stay in ascending
 * order, so lookups use binary search. A value equal to the DELETED sentinel means the entry is
 * gone. get and put skip such entries or reuse their cells, while keyAt, valueAt and toString
 * first call compact to squeeze them out. put inserts in sorted position, shifting later entries
 * right and growing both arrays when full.
 */
package unnamed;

import java.util.Arrays;

public final class LongSparseArray implements Cloneable {
    /**
     * Ascending over indexes 0 to size-1; the binary searches in get and put depend on this order.
     */
    public long[] keys;
    /**
     * When set, DELETED markers may lie within the first size entries, so index-based reads must
     * compact first.
     */
    public boolean needsCompaction;
    public int size;
    public Object[] values;

    public LongSparseArray(byte[] ignored) {
        // Turns a byte size for ten longs into an element count, so both arrays start with the
        // same capacity.
        int idealIntArraySize = Bits.idealByteArraySize(80) / 8;
        this.keys = new long[idealIntArraySize];
        this.values = new Object[idealIntArraySize];
    }

    public final void clear() {
        int count = this.size;
        Object[] valueArray = this.values;
        for (int i = 0; i < count; i++) {
            // Values are set to null so the map no longer holds them; keys are left as they are
            // because size bounds every read.
            valueArray[i] = null;
        }
        this.size = 0;
        this.needsCompaction = false;
    }

    public final Object get(long key) {
        int index = Bits.binarySearch(this.keys, this.size, key);
        // A non-negative index means the key was found. A DELETED value still reads as absent, so
        // null is returned both for a missing key and for a stored null.
        if (index >= 0) {
            Object[] valueArray = this.values;
            if (valueArray[index] != DeletedMarker.DELETED) {
                return valueArray[index];
            }
        }
        return null;
    }

    public final void put(long key, Object value) {
        int index = Bits.binarySearch(this.keys, this.size, key);
        if (index < 0) {
            // A negative search result encodes the insertion point as its complement; for example,
            // -3 means insert at index 2.
            int insertAt = ~index;
            int count = this.size;
            if (insertAt < count) {
                Object[] valueArray = this.values;
                // Reusing a DELETED cell at the insertion point keeps the keys sorted, because the
                // new key falls between that cell's neighbours. No shift is needed.
                if (valueArray[insertAt] == DeletedMarker.DELETED) {
                    this.keys[insertAt] = key;
                    valueArray[insertAt] = value;
                    return;
                }
            }
            if (this.needsCompaction && count >= this.keys.length) {
                compact();
                // Compaction moves entries to lower indexes, so the insertion point is searched
                // again.
                insertAt = ~Bits.binarySearch(this.keys, this.size, key);
            }
            int currentSize = this.size;
            long[] keyArray = this.keys;
            if (currentSize >= keyArray.length) {
                // The new capacity is derived from a byte size for size+1 longs, then converted
                // back into an element count.
                int capacity = Bits.idealByteArraySize((this.size + 1) * 8) / 8;
                long[] grownKeys = Arrays.copyOf(keyArray, capacity);
                grownKeys.getClass();
                this.keys = grownKeys;
                Object[] grownValues = Arrays.copyOf(this.values, capacity);
                grownValues.getClass();
                this.values = grownValues;
            }
            // Shift the following entries one place right to make room.
            int moveCount = this.size - insertAt;
            if (moveCount != 0) {
                long[] shiftedKeys = this.keys;
                int nextIndex = insertAt + 1;
                shiftedKeys.getClass();
                shiftedKeys.getClass();
                System.arraycopy(shiftedKeys, insertAt, shiftedKeys, nextIndex, moveCount);
                Object[] shiftedValues = this.values;
                // Values shift over the same range as the keys, so each key stays paired with its
                // value.
                CollectionUtils.copyInto(shiftedValues, shiftedValues, nextIndex, insertAt, this.size);
            }
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            this.size++;
            return;
        }
        // An existing key is overwritten in place, which also brings back a cell that held
        // DELETED.
        this.values[index] = value;
    }

    public final Object valueAt(int index) {
        // The range check uses size as it stands before compaction runs.
        if (index < 0 || index >= this.size) {
            Checks2.throwIndexError(FileNames.appendInt(index, "Expected index to be within 0..size()-1, but was "));
        }
        compact();
        return this.values[index];
    }

    @Override
    public final String toString() {
        // compact returns the live entry count, so an empty map prints as "{}".
        if (compact() <= 0) {
            return "{}";
        }
        // Reserves about 28 characters per entry to limit buffer growth.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');

            Object entryValue = valueAt(i);
            // A map that contains itself prints a placeholder instead of recursing.
            if (entryValue != this) {
                sb.append(entryValue);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');

        return sb.toString();
    }

    public final long keyAt(int index) {
        if (index < 0 || index >= this.size) {
            Checks2.throwIndexError(FileNames.appendInt(index, "Expected index to be within 0..size()-1, but was "));
        }
        compact();
        return this.keys[index];
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields shallowly. The arrays are cloned so that later inserts on
        // the copy leave this map unchanged, while the stored value objects stay shared between
        // the two.
        Object clone = super.clone();
        clone.getClass();
        LongSparseArray longSparseArray = (LongSparseArray) clone;
        longSparseArray.keys = (long[]) this.keys.clone();
        longSparseArray.values = (Object[]) this.values.clone();
        return longSparseArray;
    }

    // Removes deleted entries and returns the resulting size.
    public final int compact() {
        if (this.needsCompaction) {
            int count = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int target = 0;
            for (int source = 0; source < count; source++) {
                Object entryValue = valueArray[source];
                if (entryValue != DeletedMarker.DELETED) {
                    if (source != target) {
                        keyArray[target] = keyArray[source];
                        valueArray[target] = entryValue;
                        valueArray[source] = null;
                    }
                    target++;
                }
            }
            this.needsCompaction = false;
            this.size = target;
        }
        return this.size;
    }

    public LongSparseArray() {
        throw null;
    }
}
