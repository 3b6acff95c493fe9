package unnamed;

/** Intrinsics.areEqual under a descriptive name. */
public final class EqualityUtil {
  private EqualityUtil() {}

  public static boolean equal(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }
}
