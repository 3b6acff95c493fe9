package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * A merged static facade of the first build: kotlin.ResultKt, kotlin.collections helpers and the
 * AIDL parcel helper. Only the members the callers use.
 */
public final class cqn {
  private cqn() {}

  /** ResultKt.throwOnFailure. */
  public static void aN(Object result) {
    ResultKt.throwOnFailure(result);
  }

  /** ResultKt.createFailure. */
  public static Object aM(Throwable exception) {
    return ResultKt.createFailure(exception);
  }

  /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
  public static int ah(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  /** MapsKt.mapCapacity. */
  public static int B(int expectedSize) {
    return MapsKt.mapCapacity(expectedSize);
  }

  /** setOf(elements). */
  public static Set x(Object[] elements) {
    return SetsKt.setOf(elements);
  }

  /** setOf(elements). */
  public static Set ay(Object[] elements) {
    return SetsKt.setOf(elements);
  }

  /** listOf(elements). */
  public static List ap(Object[] elements) {
    return CollectionsKt.listOf(elements);
  }

  /** first(iterable), as the Ask request takes its one bundle id. */
  public static Object V(Iterable iterable) {
    return CollectionsKt.first(iterable);
  }

  /** first(list). */
  public static Object W(List list) {
    return CollectionsKt.first(list);
  }

  /** lastIndex of a list. */
  public static int Q(List list) {
    return CollectionsKt.getLastIndex(list);
  }

  /** Map plus a pair. */
  public static Map I(Map map, doj pair) {
    return MapsKt.plus(map, pair.toPair());
  }

  /** Collection plus the elements of an iterable. */
  public static List Z(Collection collection, Iterable elements) {
    return CollectionsKt.plus(collection, elements);
  }

  /** Collection plus one element. */
  public static List aa(Collection collection, Object element) {
    return CollectionsKt.plus(collection, element);
  }

  /** MutableCollection.addAll(iterable). */
  public static boolean ag(Collection collection, Iterable elements) {
    return CollectionsKt.addAll(collection, elements);
  }

  /** The AIDL helper writeTypedObject: a presence flag, then the parcelable. */
  public static void l(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }

  /** ListBuilder.build(): finishes a list built in a {@link dpm}. */
  public static List O(List builder) {
    return CollectionUtils.build(builder);
  }

  /** last(list). */
  public static Object Y(List list) {
    return CollectionsKt.last(list);
  }

  /** A frame length as the per-channel map holds it: the boxed Int as it is. */
  public static Integer P(Integer length) {
    return length;
  }
}
