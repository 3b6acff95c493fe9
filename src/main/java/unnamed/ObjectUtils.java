package unnamed;

/** A merged static facade under a descriptive name: Intrinsics.areEqual and the boxed hashCode helpers. */
public final class ObjectUtils {
  private ObjectUtils() {}

  /** The merged class's instance of a kind, as VisibilityState keeps one; the kind selects nothing here. */
  public ObjectUtils(int kind) {}

  public static boolean equal(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** Long.hashCode(value). */
  public static int hashLong(long value) {
    return Long.hashCode(value);
  }

  /** Boolean.hashCode(value). */
  public static int hashBoolean(boolean value) {
    return Boolean.hashCode(value);
  }

  /** Boolean.hashCode(value). */
  public static int hash(boolean value) {
    return Boolean.hashCode(value);
  }
}
