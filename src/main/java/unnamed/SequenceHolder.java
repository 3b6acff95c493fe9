package unnamed;

public final class SequenceHolder {
    static final SequenceHolder INSTANCE = new SequenceHolder();
    /** INSTANCE, as the Ask handler reaches the counter through it. */
    static final SequenceHolder HOLDER = INSTANCE;
    /**
     * This is one shared counter, so every user of COUNTER draws from the same id sequence.
     */
    public static final SequenceSource COUNTER = new SequenceCounter();
}
