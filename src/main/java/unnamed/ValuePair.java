package unnamed;

/** A pair of values with public fields, as Kotlin's Pair is read by the decompiled callers. */
public final class ValuePair {
  public final Object first;
  public final Object second;

  public ValuePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
