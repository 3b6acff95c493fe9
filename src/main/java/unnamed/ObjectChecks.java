package unnamed;

/** Intrinsics.areEqual under a descriptive name. */
public final class ObjectChecks {
  private ObjectChecks() {}

  public static boolean equal(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }
}
