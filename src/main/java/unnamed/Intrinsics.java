package unnamed;

/** kotlin.jvm.internal.Intrinsics under the same short name. */
public final class Intrinsics {
  private Intrinsics() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }
}
