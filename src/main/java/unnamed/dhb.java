package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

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
}
