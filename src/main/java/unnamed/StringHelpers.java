package unnamed;

/** Kotlin string building under the name the decompiled callers use. */
public final class StringHelpers {
    private StringHelpers() {}

    /** prefix + value + suffix, as a Kotlin string template builds it. */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
