package unnamed;

/**
 * kotlin.Pair under its descriptive name (kotlin.Pair itself is final): the two components as the
 * callers read them, and the conversion to the real pair where a stdlib call needs one. The first
 * build's name {@link doj} extends it.
 */
public class Pair {
  public final Object first;
  public final Object second;

  public Pair(Object first, Object second) {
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
    return other instanceof Pair && KotlinCalls.areEqual(first, ((Pair) other).first)
        && KotlinCalls.areEqual(second, ((Pair) other).second);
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
