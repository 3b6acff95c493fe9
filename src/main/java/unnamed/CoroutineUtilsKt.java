package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A merged static facade under a descriptive name: kotlin.ResultKt, the coroutine builders and
 * stdlib helpers. Only the members the callers use.
 */
public final class CoroutineUtilsKt {
  private CoroutineUtilsKt() {}

  public static void throwOnFailure(Object result) {
    Results.throwOnFailure(result);
  }

  /** throwOnFailure under its short name. */
  public static void bL(Object result) {
    Results.throwOnFailure(result);
  }

  /** throwOnFailure: the frames call it on the value they are resumed with. */
  public static void checkResult(Object result) {
    Results.throwOnFailure(result);
  }

  public static Object createFailure(Throwable exception) {
    return Results.createFailure(exception);
  }

  /** createFailure under its short name. */
  public static Object bK(Throwable exception) {
    return Results.createFailure(exception);
  }

  /** createFailure under another name. */
  public static Object failure(Throwable exception) {
    return Results.createFailure(exception);
  }

  public static JobUnion launch(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
    return CoroutinesKt.launch(scope, context, start, block, mask);
  }

  public static JobUnion launchCoroutine(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
    return CoroutinesKt.launch(scope, context, start, block, mask);
  }

  public static Object runBlocking(Object block) {
    return CoroutineBuilders.runBlocking(block);
  }

  public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
    return CoroutinesKt.withContext(context, block, continuation);
  }

  /** Int.toDuration(unit), as the Duration's raw long. */
  public static long toDuration(int value, DurationUnit unit) {
    return DurationKt.toDuration(value, unit);
  }

  /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
  public static int sizeOrDefault(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  public static List listOf(Object[] elements) {
    return CollectionsKt.listOf(elements);
  }

  public static void throwIndexOverflow() {
    CollectionsKt.throwIndexOverflow();
  }
}
