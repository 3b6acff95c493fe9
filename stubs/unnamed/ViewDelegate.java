/* Stands in for a Primes thread-local as ViewHelper names it: each thread's record ring, created on first use and kept in the owner's weak map. */
package unnamed;

import java.util.Map;

public final class ViewDelegate extends ThreadLocal<RecordBuffer> {
    private final ViewHelper owner;

    public ViewDelegate(ViewHelper owner) {
        this.owner = owner;
    }

    @Override
    protected RecordBuffer initialValue() {
        RecordBuffer buffer = new RecordBuffer();
        synchronized (owner.primary) {
            ((Map<Object, RecordBuffer>) owner.primary).put(Thread.currentThread(), buffer);
        }
        return buffer;
    }
}
