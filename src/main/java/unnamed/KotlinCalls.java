package unnamed;

import java.io.Closeable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The stdlib calls that the merged facades (cqn, dsr, dgr, dhb, FileUtils, Closeables, ...) hand
 * on to under their many aliases.
 */
final class KotlinCalls {
  private KotlinCalls() {}

  static boolean areEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  static void closeFinally(Closeable closeable, Throwable cause) {
    CloseableKt.closeFinally(closeable, cause);
  }

  static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
    return EnumEntriesKt.enumEntries(entries);
  }

  static Continuation intercepted(Continuation continuation) {
    return IntrinsicsKt.intercepted(continuation);
  }

  static Object coroutineSuspended() {
    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
  }

  static void throwUninitializedPropertyAccessException(String propertyName) {
    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
  }
}
