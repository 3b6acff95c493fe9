package unnamed;

import java.io.Closeable;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Kotlin stdlib and kotlinx flow helpers under the name the decompiled callers use. */
public final class IoUtils {
    private IoUtils() {}

    /** Intrinsics.areEqual. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.areEqual under another called name. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.areEqual under a third called name. */
    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** CloseableKt.closeFinally. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        LangUtils.closeFinally(closeable, cause);
    }

    /** Flow.toList(destination), a suspend call. */
    public static Object toList(Flow flow, List destination, Continuation continuation) {
        return FlowKt.toList(flow, destination, continuation);
    }

    /** Flow.last(), a suspend call. */
    public static Object last(Flow flow, Continuation continuation) {
        return FlowKt.last(flow, continuation);
    }

    /** Flow.buffer(capacity). */
    public static Flow buffer(Flow flow, int capacity) {
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }
}
