/* Stands in for a Primes per-thread record ring: 20 slots and the write position. */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class RecordEntry {
    public final AtomicReferenceArray<Object> records = new AtomicReferenceArray<>(20);
    public int position;
    public int generation;
    public int count;
}
