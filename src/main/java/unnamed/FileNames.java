package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A merged static facade of small Kotlin and JDK helpers (hash codes, string building, compare-and-set). */
public final class FileNames {
    private FileNames() {
    }

    /** Long.hashCode(value). */
    public static int hash(long value) {
        return Long.hashCode(value);
    }

    /** Long.hashCode(value). */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** The text prefix + value + suffix. */
    public static String O(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The text message + index. */
    public static String appendInt(int index, String message) {
        return message + index;
    }

    /** AtomicReference.compareAndSet(expect, update). */
    public static boolean j(AtomicReference reference, Object expect, Object update) {
        return reference.compareAndSet(expect, update);
    }
}
