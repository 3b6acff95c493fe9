package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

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

  /** withContext where the caller has no continuation to give: the block runs to its end on the context. */
  public static Object withContext(CoroutineContext context, Object block) {
    return CoroutinesKt.runBlocking(context, block);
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

  /** collectionSizeOrDefault(iterable, 10) under its short name. */
  public static int aZ(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  /** Collection plus the elements of an iterable. */
  public static List aQ(Collection collection, Iterable elements) {
    return CollectionsKt.plus(collection, elements);
  }

  public static Sequence asSequence(Map map) {
    return MapsKt.asSequence(map);
  }

  public static int coerceAtLeast(int value, int minimum) {
    return RangesKt.coerceAtLeast(value, minimum);
  }

  /** CharSequence.contains(other). */
  public static boolean contains(String text, String other) {
    return StringsKt.contains(text, other, false);
  }

  /** contains(other, ignoreCase) under its short name. */
  public static boolean p(String text, String other, boolean ignoreCase) {
    return StringsKt.contains(text, other, ignoreCase);
  }

  /** contains(other) under its short name. */
  public static boolean v(String text, String other) {
    return StringsKt.contains(text, other, false);
  }

  /** Long.toDuration(unit), as the Duration's raw long. */
  public static long convert(long value, DurationUnit unit) {
    return DurationKt.toDuration(value, unit);
  }

  /** value.toDuration(unit).inWholeMilliseconds. */
  public static long toMillis(long value, DurationUnit unit) {
    return duz.b(DurationKt.toDuration(value, unit));
  }

  public static boolean endsWith(String text, String suffix) {
    return StringsKt.endsWith(text, suffix, false);
  }

  public static boolean startsWith(String text, String prefix) {
    return StringsKt.startsWith(text, prefix, false);
  }

  /** indexOf$default(text, char, startIndex, ignoreCase, mask): mask bit 2 drops the start index. */
  public static int indexOfChar(CharSequence text, char character, int startIndex, int mask) {
    return StringsKt.indexOf(text, character, (mask & 2) != 0 ? 0 : startIndex, false);
  }

  public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
      Function1 transform, int mask) {
    return Pairs.joinToString(iterable, separator, prefix, postfix, transform, mask);
  }

  public static char last(CharSequence text) {
    return StringsKt.last(text);
  }

  public static Object last(List list) {
    return CollectionsKt.last(list);
  }

  public static int lastIndex(List list) {
    return CollectionsKt.getLastIndex(list);
  }

  /** A list sized for the expected count (Dagger's collection helper). */
  public static ArrayList newArrayList(int expectedSize) {
    return new ArrayList(expectedSize);
  }

  /** A map sized for the expected count (Dagger's collection helper). */
  public static LinkedHashMap newLinkedHashMap(int expectedSize) {
    return new LinkedHashMap(MapsKt.mapCapacity(expectedSize));
  }

  /** MapsKt.mapCapacity, for a hash set sized for the expected count. */
  public static int hashCapacity(int expectedSize) {
    return MapsKt.mapCapacity(expectedSize);
  }

  public static String replace(String text, String oldValue, String newValue) {
    return StringsKt.replace(text, oldValue, newValue, false);
  }

  public static List singletonListOf(Object element) {
    return CollectionsKt.listOf(element);
  }

  public static List split(CharSequence text, String[] delimiters) {
    return StringsKt.split(text, delimiters, false, 0);
  }

  public static String substringBefore(String text, char delimiter, String missingDelimiterValue) {
    return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
  }

  public static String take(String text, int count) {
    return StringsKt.take(text, count);
  }

  public static int[] toIntArray(Collection<Integer> elements) {
    return CollectionsKt.toIntArray(elements);
  }

  public static List toMutableList(Collection elements) {
    return CollectionsKt.toMutableList(elements);
  }

  public static CharSequence trim(CharSequence text) {
    return StringsKt.trim(text);
  }

  /** A percentage kept within 0..100 (RangesKt.coerceIn). */
  public static float clampPercent(float percent) {
    return RangesKt.coerceIn(percent, 0.0f, 100.0f);
  }

  /** A percentage kept within 0..100, under another name. */
  public static float normalizeProgress(float percent) {
    return RangesKt.coerceIn(percent, 0.0f, 100.0f);
  }

  /** atomicfu atomic(value). */
  public static AtomicRef atomic(Object initial) {
    return new AtomicRef(initial);
  }

  /** mapOf(pairs), for the NamedValue name of Pair. */
  public static Map mapOf(Pair[] pairs) {
    return CollectionUtils.mapOf(pairs);
  }
}
