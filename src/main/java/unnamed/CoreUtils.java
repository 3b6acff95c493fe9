package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** A merged static facade under a descriptive name: intrinsics and set helpers. */
public final class CoreUtils {
  private CoreUtils() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** Set plus one element. */
  public static Set addTransfer(Set set, Object element) {
    return SetsKt.plus(set, element);
  }

  /** Set minus one element. */
  public static Set removeTransfer(Set set, Object element) {
    return SetsKt.minus(set, element);
  }

  /** setOf(element). */
  public static Set singleton(Object element) {
    return SetsKt.setOf(element);
  }
}
