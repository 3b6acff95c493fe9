package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;

/**
 * A merged static facade under a descriptive name: kotlin intrinsics, ResultKt, kotlin.io and
 * coroutine intrinsics. Only the members the callers use.
 */
public final class Closeables {
  private Closeables() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static boolean equal(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** areEqual under its short name. */
  public static boolean f(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** ResultKt.throwOnFailure. */
  public static void throwIfFailed(Object result) {
    Results.throwOnFailure(result);
  }

  public static void closeFinally(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /** closeFinally: closes, adding a close failure to the pending throwable as suppressed. */
  public static void closeSuppressed(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  public static void throwUninitializedPropertyAccessException(String propertyName) {
    KotlinCalls.throwUninitializedPropertyAccessException(propertyName);
  }

  public static Continuation intercepted(Continuation continuation) {
    return KotlinCalls.intercepted(continuation);
  }

  public static Object getCoroutineSuspended() {
    return KotlinCalls.coroutineSuspended();
  }

  /** ByteStreamsKt.readBytes. */
  public static byte[] readAllBytes(InputStream input) {
    return ByteStreamsKt.readBytes(input);
  }

  /** Math.min of two longs (kotlin.ranges coerceAtMost). */
  public static long min(long first, long second) {
    return Math.min(first, second);
  }

  /** Math.max of two ints (kotlin.ranges coerceAtLeast). */
  public static int max(int first, int second) {
    return Math.max(first, second);
  }

  /** ProduceKt.awaitClose(scope, block). */
  public static Object awaitClose(ChannelSend scope, Function0 block, Continuation continuation) {
    return ChannelUnion.awaitClose(scope, block, continuation);
  }

  /** withTimeout(Duration, block): the Duration is its raw long. */
  public static Object withTimeout(long timeout, Object block, Continuation continuation) {
    return Timeouts.withTimeout(timeout, block, continuation);
  }

  /** withTimeoutOrNull(timeMillis, block). */
  public static Object withTimeoutOrNull(long timeMillis, Object block, Continuation continuation) {
    return Timeouts.withTimeoutOrNull(timeMillis, block, continuation);
  }

  /** first(predicate) of the flow (the link controller's state, the send targets' discovery). */
  public static Object collect(kotlinx.coroutines.flow.Flow flow, Object predicate, Continuation continuation) {
    return FlowCalls.first(flow, predicate, continuation);
  }

  /** collectLatest(action): a state's handler, restarted on each new value; never returns. */
  public static Object collectForever(kotlinx.coroutines.flow.Flow flow, Object action, Continuation continuation) {
    return FlowCalls.collectLatest(flow, action, continuation);
  }

  /** collect() of the flow, for its effects. */
  public static Object collectState(kotlinx.coroutines.flow.Flow flow, Continuation continuation) {
    return FlowCalls.collect(flow, continuation);
  }

  /** first() of the flow. */
  public static Object awaitResult(kotlinx.coroutines.flow.Flow flow, Continuation continuation) {
    return FlowCalls.first(flow, continuation);
  }

  public static Object collectSafely(kotlinx.coroutines.flow.Flow flow, Object collector, Continuation continuation) {
    return FlowCalls.collect(flow, collector, continuation);
  }

  public static Object collectFromChannel(Object channel, Object collector, Continuation continuation) {
    return FlowCalls.collectFromChannel(channel, collector, continuation);
  }
}
