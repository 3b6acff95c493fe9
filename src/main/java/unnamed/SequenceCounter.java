/*
 * Hands out ids 1, 2, 3 and so on from an atomic counter, so concurrent callers get distinct
 * values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter implements SequenceSource {
    private final AtomicLong counter = new AtomicLong(0);

    @Override
    public final long nextId() {
        return this.counter.incrementAndGet();
    }
}
