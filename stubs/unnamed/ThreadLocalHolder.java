/* Stands in for a Primes thread-local: each thread's record ring, created on first use. */
package unnamed;

public final class ThreadLocalHolder extends ThreadLocal<RecordEntry> {
    private final ComponentWrapper owner;

    public ThreadLocalHolder(ComponentWrapper owner) {
        this.owner = owner;
    }

    @Override
    protected RecordEntry initialValue() {
        RecordEntry entry = new RecordEntry();
        synchronized (owner.target) {
            ((java.util.Map<Object, RecordEntry>) owner.target).put(Thread.currentThread(), entry);
        }
        return entry;
    }
}
