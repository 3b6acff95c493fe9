package unnamed;

/** A box's payload in a file: from {@code start} (just past the header) to {@code end}. */
public final class BoxRange {
  public final long start;
  public final long end;

  public BoxRange(long start, long end) {
    this.start = start;
    this.end = end;
  }
}
