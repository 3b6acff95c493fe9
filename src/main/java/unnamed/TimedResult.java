package unnamed;

/** A result with the time its call took (kotlin.time.TimedValue; the duration as its raw long). */
public final class TimedResult {
    public final Object value;
    public final long elapsed;

    public TimedResult(Object value, long elapsed) {
        this.value = value;
        this.elapsed = elapsed;
    }
}
