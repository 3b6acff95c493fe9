package unnamed;

public interface SequenceSource {
    public static final SequenceHolder HOLDER = SequenceHolder.INSTANCE;

    /**
     * Returns the next id; the shared counter yields 1, 2, 3 and so on.
     */
    long nextId();

    /** nextId, as the Ask handler draws a transfer's id. */
    default long next() {
        return nextId();
    }
}
