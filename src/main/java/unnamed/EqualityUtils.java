/*
 * Compares two values with Kotlin's null-safe equality: two nulls are equal, otherwise equals
 * decides.
 */
package unnamed;

/** Kotlin's null-safe equality. */
public final class EqualityUtils {
  private EqualityUtils() {}

  public static boolean areEqual(Object first, Object second) {
    return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
  }
}
