package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** Small atomic array helpers. */
public final class AtomicArrays {
    private AtomicArrays() {
    }

    /** Sets the slot only when it is still empty; false when it already held a value. */
    public static boolean setIfAbsent(AtomicReferenceArray array, int index, Object value) {
        return array.compareAndSet(index, null, value);
    }
}
