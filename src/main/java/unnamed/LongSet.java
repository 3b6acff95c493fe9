/*
 * Implements a set of longs stored in an open-addressing layout. Control bytes are packed eight to
 * a long in control, and the elements sit at the matching indexes in slots. equals, hashCode and
 * toString read only the seven lowest bytes of the first control word, treating a byte below 128
 * as an occupied slot. equals first compares sizes, then probes the other set's control words for
 * each occupied element.
 */
package unnamed;

public final class LongSet {
    /**
     * Each byte describes one slot at the same index in slots; a byte value below 128 marks that
     * slot as holding an element.
     */
    public long[] control;
    public int growthLeft;
    public long[] slots;
    /**
     * equals compares this count before looking at any element.
     */
    public int size;

    public LongSet(byte[] ignored) {
        this();
        // The lowest byte is written into the shared LongArrays.EMPTY_CONTROL array itself, so
        // every holder of that array sees the change.
        long[] controlArray = LongArrays.EMPTY_CONTROL;
        this.growthLeft = 0;
        this.control = controlArray;
        // Set the lowest control byte to 0xFF.
        controlArray[0] = controlArray[0] & (-256);
        controlArray[0] = controlArray[0] | 255;
        this.slots = new long[0];
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LongSet)) {
            return false;
        }
        LongSet smallerSet = (LongSet) object;
        int otherSize = smallerSet.size;
        if (otherSize != this.size) {
            return false;
        }
        long[] controlArray = this.control;
        long[] slotTable = this.slots;
        int controlsLength = controlArray.length;
        long group = controlArray[0];
        if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
            for (int i = 0; i < 7; i++) {
                // Bytes are read from lowest to highest, so the byte found at step i describes
                // slots[i].
                if ((255 & group) < 128) {
                    long element = slotTable[i];
                    int hash = FileNames.hashLong(element);
                    int otherGrowthLeft = smallerSet.growthLeft;
                    // Probe the other set's first control group for this element.
                    search:
                    while (true) {
                        int spread = hash >>> 16 ^ hash;
                        long[] otherControl = smallerSet.control;
                        long otherGroup = otherControl[0];
                        long nextGroup = otherControl[1];
                        int scrambled = spread * (-862048943);
                        // The low 7 bits of the scrambled hash are repeated in every byte and
                        // XORed with the group, which leaves a zero byte wherever a control byte
                        // carries that tag.
                        long match = ((scrambled ^ scrambled >>> 16) & 127) * 72340172838076673L ^ otherGroup;
                        // Each set bit marks a candidate byte, and the shift by 3 turns a bit
                        // position into a slot index; for example, bit 23 gives slot 2. The update
                        // to matches clears the lowest candidate before the next test.
                        for (long matches = (match + (-72340172838076673L)) & (~match) & (-9187201950435737472L); matches != 0L; matches &= matches + (-1L)) {
                            if (smallerSet.slots[Long.numberOfTrailingZeros(matches) >> 3] == element) {
                                break search;
                            }
                        }
                        // When this test finds a marker byte in the other group, the element is
                        // treated as absent and the sets compare unequal.
                        if ((otherGroup & ((~otherGroup) << 6) & -9187201950435737472L) != 0L) {
                            return false;
                        }
                    }
                }
                group >>= 8;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long[] controlArray = this.control;
        long[] slotTable = this.slots;
        int controlsLength = controlArray.length;
        long group = controlArray[0];
        int result = 0;
        if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
            for (int i = 0; i < 7; i++) {
                long controlByte = 255 & group;
                if (controlByte < 128) {
                    // Adds up the element hashes so that order does not matter; for example,
                    // elements whose hashes are 3 and 5 give 8.
                    result += FileNames.hashLong(slotTable[i]);
                }
                group >>= 8;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] controlArray = this.control;
        long[] slotTable = this.slots;
        int controlsLength = controlArray.length;
        long group = controlArray[0];
        int result = 0;
        if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
            for (int i = 0; i < 7; i++) {
                if ((255 & group) < 128) {
                    long element = slotTable[i];
                    // result counts the elements appended so far, so a separator comes before each
                    // element except the first, giving output such as [1, 2].
                    if (result != 0) {
                        sb.append(", ");
                    }
                    if (result != -1) {
                        sb.append(element);
                        result++;
                    } else {
                        sb.append("...");
                        break;
                    }
                }
                group >>= 8;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * A new set starts with size 0 and the shared empty control and slot arrays.
     */
    public LongSet() {
        this.control = LongArrays.EMPTY_CONTROL;
        this.slots = EmptyLongs.EMPTY_LONGS;
    }
}
