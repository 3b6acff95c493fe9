package unnamed;

/** Stands in for a Primes trace section, opened by {@link Checks#beginSection}; nothing is traced. */
public final class TraceSection {
    public void close() {
    }
}
