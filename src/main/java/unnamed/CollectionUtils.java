package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection helpers and ResultKt under the names the decompiled callers use. */
public final class CollectionUtils {
  private CollectionUtils() {}

  /** Finishes a list built in a {@link BoundedList} and returns it. */
  public static <E> List<E> build(List<E> builder) {
    return builder;
  }

  public static void throwOnFailure(Object result) {
    Results.throwOnFailure(result);
  }

  /** throwOnFailure under its short name. */
  public static void aN(Object result) {
    Results.throwOnFailure(result);
  }

  public static Object createFailure(Throwable exception) {
    return Results.createFailure(exception);
  }

  public static List listOf(Object[] elements) {
    return CollectionsKt.listOf(elements);
  }

  /** listOf(element): a list of one (BleScanCoroutine's scan filter). */
  public static List listOf(Object element) {
    return CollectionsKt.listOf(element);
  }

  /** sizeOrDefault under the name WifiScanCoroutine calls. */
  public static int sizeOf(Iterable iterable) {
    return sizeOrDefault(iterable);
  }

  public static int sizeOrDefault(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  /** contains: whether the names hold this one (a shared element's transition name). */
  public static boolean findByName(Iterable names, String name) {
    return CollectionsKt.contains(names, name);
  }

  /** collectionSizeOrDefault(iterable, 10) under its short name. */
  public static int ah(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  /** toSet. */
  public static Set ad(Iterable elements) {
    return CollectionsKt.toSet(elements);
  }

  /** Set minus the elements of another collection (the tracked IDs not yet seen). */
  public static Set y(Set set, Iterable elements) {
    return SetsKt.minus(set, elements);
  }

  /** Set plus one element. */
  public static Set add(Set set, Object element) {
    return SetsKt.plus(set, element);
  }

  /** Set minus one element. */
  public static Set remove(Set set, Object element) {
    return SetsKt.minus(set, element);
  }

  public static List plus(Collection collection, Iterable elements) {
    return CollectionsKt.plus(collection, elements);
  }

  public static List plus(Collection collection, Object element) {
    return CollectionsKt.plus(collection, element);
  }

  public static Object firstOrNull(List list) {
    return CollectionsKt.firstOrNull(list);
  }

  public static List toMutableList(Collection collection) {
    return CollectionsKt.toMutableList(collection);
  }

  public static List toList(Iterable iterable) {
    return CollectionsKt.toList(iterable);
  }

  public static boolean contains(char[] array, char element) {
    return ArraysKt.contains(array, element);
  }

  public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
    return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
  }

  public static List singletonList(Object element) {
    return CollectionsKt.listOf(element);
  }

  /** mapOf(pairs). */
  public static Map mapOf(Pair[] pairs) {
    return MapsKt.mapOf(Pairs.toKotlin(pairs));
  }

  /** joinToString$default(iterable, separator, prefix, postfix, transform, mask). */
  public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
      Function1 transform, int mask) {
    return Pairs.joinToString(iterable, separator, prefix, postfix, transform, mask);
  }

  /** map: the transform applied to each element, in iteration order. */
  public static List mapAll(Iterable iterable, Function1 transform) {
    return CollectionsKt.map(iterable, transform);
  }
}
