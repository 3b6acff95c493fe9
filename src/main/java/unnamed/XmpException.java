package unnamed;

/**
 * Unchecked, so callers need not declare it.
 */
public final class XmpException extends RuntimeException {
  public XmpException(String str) {
    super(str);
  }

  /** The code is the reader's error number; only the message is kept. */
  public XmpException(String str, int code) {
    super(str);
  }
}
