package unnamed;

/** A moov box in a HEIF file; written unchanged. */
public final class MovieBox extends Box {
  public MovieBox(BoxHeader header) {
    super(header);
  }
}
