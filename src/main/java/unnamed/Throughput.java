package unnamed;

/** The send job's duration as its closing log prints it (a lazy argument: the Duration's text). */
public final class Throughput {
    private final long duration;

    /** duration: a kotlin.time.Duration's raw long. */
    public Throughput(long duration) {
        this.duration = duration;
    }

    @Override
    public final String toString() {
        return duz.g(this.duration);
    }
}
