package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.text.StringsKt;

/** The second build's merged static facade of kotlin.ResultKt and collection helpers. */
public final class dhb {
  private dhb() {}

  /** ResultKt.throwOnFailure. */
  public static void bL(Object result) {
    Results.throwOnFailure(result);
  }

  /** CollectionsKt.toIntArray. */
  public static int[] aX(Collection<Integer> elements) {
    return CollectionsKt.toIntArray(elements);
  }

  /** trimMargin(). */
  public static String M(String text) {
    return StringsKt.trimMargin(text, "|");
  }

  /** listOf(elements). */
  public static List aJ(Object[] elements) {
    return CollectionsKt.listOf(elements);
  }

  /** firstOrNull(list). */
  public static Object aO(List list) {
    return CollectionsKt.firstOrNull(list);
  }
}
