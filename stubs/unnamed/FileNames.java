/*
 * Stands in for several Kotlin and desugar helpers merged under one name: hash/hashLong are Long.hashCode, O and
 * appendInt build a message, j is AtomicReference.compareAndSet; an instance (kind) only selects a case.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FileNames {
    public final int kind;

    public FileNames(int kind) {
        this.kind = kind;
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static String O(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static boolean j(AtomicReference reference, Object expected, Object update) {
        return reference.compareAndSet(expected, update);
    }
}
