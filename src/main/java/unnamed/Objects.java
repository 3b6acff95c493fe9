package unnamed;

/** Intrinsics.areEqual under another descriptive name ({@code equal}). */
public final class Objects {
  private Objects() {}

  public static boolean equal(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }
}
