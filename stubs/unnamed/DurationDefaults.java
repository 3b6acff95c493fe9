/* kotlin.time.Duration.Companion's ZERO, as the inline-class long it is in bytecode. */
package unnamed;

public final class DurationDefaults {
    public static final long INITIAL = 0L;

    private DurationDefaults() {}
}
