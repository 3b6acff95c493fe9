package unnamed;

/** The two 4-bit halves of a byte, high first. */
public final class NibblePair {
  public final int high;
  public final int low;

  public NibblePair(int high, int low) {
    this.high = high;
    this.low = low;
  }
}
