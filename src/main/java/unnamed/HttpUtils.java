package unnamed;

import kotlin.text.StringsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Kotlin stdlib helpers (DurationKt, StringsKt) under the name the decompiled callers use. */
public final class HttpUtils {
    private HttpUtils() {}

    /** Int.toDuration(unit), as the Duration's raw long. */
    public static long toDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    /** Long.toDuration(unit), as the Duration's raw long. */
    public static long toDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.removePrefix(prefix). */
    public static String prefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** String.removeSuffix(suffix). */
    public static String suffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
