package unnamed;

import kotlin.time.DurationUnit;

/** kotlin.time.DurationUnit constants under another called name (the enum is final). */
public final class TimeUnit2 {
    public static final DurationUnit MILLISECONDS = DurationUnit.MILLISECONDS;
    public static final DurationUnit SECONDS = DurationUnit.SECONDS;
    public static final DurationUnit DAYS = DurationUnit.DAYS;

    private TimeUnit2() {}
}
