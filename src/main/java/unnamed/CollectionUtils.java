package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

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
}
