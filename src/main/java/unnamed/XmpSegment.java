package unnamed;

/** The payload of one JPEG APP1 segment, read while looking for XMP. */
public final class XmpSegment {
  public byte[] data;

  public XmpSegment(char[] unused) {}
}
