package unnamed;

public final class SequenceHolder {
    static final SequenceHolder INSTANCE = new SequenceHolder();
    /**
     * This is one shared counter, so every user of COUNTER draws from the same id sequence.
     */
    public static final SequenceSource COUNTER = new SequenceCounter();
}
