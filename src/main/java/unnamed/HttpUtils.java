package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Kotlin stdlib helpers (DurationKt) under the name the decompiled callers use. */
public final class HttpUtils {
    private HttpUtils() {}

    /** Int.toDuration(unit), as the Duration's raw long. */
    public static long toDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
