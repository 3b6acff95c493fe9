package unnamed;

/**
 * A {@link ValueSupplier} that reports a missing value through {@link ClientBuilder#fail}.
 */
public final class ErrorValueSupplier implements ValueSupplier {
  /**
   * Any nonzero value selects the format-version message; zero selects the payload-length message.
   */
  private final int variant;

  public ErrorValueSupplier(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object getValue() throws XmpException {
    if (variant != 0) {
      return (Integer) ClientBuilder.fail("determining file format version");
    }
    return (Integer) ClientBuilder.fail("payload length");
  }
}
