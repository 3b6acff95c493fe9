package unnamed;

/** An mdat box; what is set in {@link #data} is appended to its payload. */
public final class MediaDataBox extends Box {
  public MediaDataBox(BoxHeader header) {
    super(header);
  }
}
