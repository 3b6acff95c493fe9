package unnamed;

/**
 * Unchecked, so callers need not declare it.
 */
public final class XmpException extends RuntimeException {
  public XmpException(String str) {
    super(str);
  }
}
