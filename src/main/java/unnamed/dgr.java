package unnamed;

import java.io.Closeable;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;

/** The second build's merged static facade: kotlin intrinsics, kotlin.io and coroutine intrinsics. */
public final class dgr {
  private dgr() {}

  /** Intrinsics.areEqual. */
  public static boolean e(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** Intrinsics.throwUninitializedPropertyAccessException. */
  public static void d(String propertyName) {
    KotlinCalls.throwUninitializedPropertyAccessException(propertyName);
  }

  /** CloseableKt.closeFinally. */
  public static void o(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /** EnumEntriesKt.enumEntries. */
  public static <E extends Enum<E>> EnumEntries<E> s(E[] entries) {
    return KotlinCalls.enumEntries(entries);
  }

  /** IntrinsicsKt.intercepted. */
  public static Continuation v(Continuation continuation) {
    return KotlinCalls.intercepted(continuation);
  }

  /** FilesKt.readBytes. */
  public static byte[] l(File file) {
    return FilesKt.readBytes(file);
  }

  /** FlowKt.collect(flow): collects and drops the values. */
  public static Object Z(kotlinx.coroutines.flow.Flow flow, Continuation continuation) {
    return FlowKt.collect(flow, continuation);
  }

  /** SendChannel.close(). */
  public static boolean ae(ChannelSend channel) {
    return channel.close(null);
  }

  /** ProduceKt.awaitClose(scope, block). */
  public static Object af(ChannelSend scope, Function0 block, Continuation continuation) {
    return ChannelUnion.awaitClose(scope, block, continuation);
  }

  /**
   * FlowKt.collectLatest(flow, action): a collect that takes a lambda and is a call in the
   * bytecode (the inline collect would leave none).
   */
  public static Object aa(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 action, Continuation continuation) {
    return FlowKt.collectLatest(flow, action, continuation);
  }

  /** FlowKt.first(flow, predicate). */
  public static Object T(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 predicate, Continuation continuation) {
    return FlowKt.first(flow, predicate, continuation);
  }
}
