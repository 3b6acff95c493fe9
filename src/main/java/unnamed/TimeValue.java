package unnamed;

/** A kotlin.time.Duration boxed, as DocumentFiles names it: the inline class's raw value. */
public final class TimeValue {
    public final long rawValue;

    public TimeValue(long rawValue) {
        this.rawValue = rawValue;
    }
}
