package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin stdlib helpers (Intrinsics) under the name the decompiled callers use. */
public final class IoUtils {
    private IoUtils() {}

    /** Intrinsics.areEqual. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
