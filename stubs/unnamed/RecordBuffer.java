/* Stands in for a Primes per-thread record ring as ViewHelper names it: 20 slots and the write index. */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class RecordBuffer {
    public final AtomicReferenceArray<Object> entries = new AtomicReferenceArray<>(20);
    public int index;
    public int lastIndex;
}
