package unnamed;

/**
 * kotlin.Pair under the first build's name (kotlin.Pair itself is final): the two components and
 * the conversion to the real pair where a stdlib call needs one.
 */
public final class doj {
  private final Object first;
  private final Object second;

  public doj(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /** component1. */
  public Object a() {
    return first;
  }

  /** component2. */
  public Object b() {
    return second;
  }

  public kotlin.Pair toPair() {
    return new kotlin.Pair(first, second);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof doj && KotlinCalls.areEqual(first, ((doj) other).first) && KotlinCalls.areEqual(second, ((doj) other).second);
  }

  @Override
  public int hashCode() {
    return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "(" + first + ", " + second + ")";
  }
}
