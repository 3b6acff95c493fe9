package unnamed;

/** What the JPEG Motion Photo writer learns from the APP1 segments. */
public final class blz {
  /** The capture time in microseconds from the Exif maker note, or null. */
  public final Long a;
  /** Where the last APP1 segment ends. */
  public final int b;

  public blz(Long a, int b) {
    this.a = a;
    this.b = b;
  }
}
