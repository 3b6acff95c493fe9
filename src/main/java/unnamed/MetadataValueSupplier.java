/*
 * Reads one integer property from the wrapped XMP metadata, chosen by the selector: 0 maps a
 * positive MotionPhoto flag to 2, 1 returns MicroVideoOffset unchanged, and any other value maps a
 * positive MicroVideo flag to 1.
 */
package unnamed;

/** Reads data from XMP metadata. */
public final class MetadataValueSupplier implements ValueSupplier {
  private final int selector;

  public final XmpMeta xmp;

  public MetadataValueSupplier(XmpMeta xmp, int selector) {
    this.selector = selector;
    this.xmp = xmp;
  }

  @Override
  public final Object getValue() throws XmpException {
    Integer value;
    switch (selector) {
      case 0:
        value = xmp.getIntegerProperty("MotionPhoto");
        if (value != null && value > 0) {
          return 2;
        }
        // A missing, zero or negative flag yields null rather than a version number.
        return null;
      case 1:
        return xmp.getIntegerProperty("MicroVideoOffset");
      default:
        value = xmp.getIntegerProperty("MicroVideo");
        if (value != null && value > 0) {
          return 1;
        }
        return null;
    }
  }
}
