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

  /**
   * kotlinx's private runInterruptibleInExpectedContext (runInterruptible's body once it is in the
   * right context), called by reflection: the decompiled frame calls it directly.
   */
  static Object runInterruptibleInExpectedContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function0 block) {
    try {
      java.lang.reflect.Method method = kotlinx.coroutines.InterruptibleKt.class.getDeclaredMethod(
          "runInterruptibleInExpectedContext", kotlin.coroutines.CoroutineContext.class, kotlin.jvm.functions.Function0.class);
      method.setAccessible(true);
      return method.invoke(null, context, block);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw KotlinCalls.<RuntimeException>rethrow(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
