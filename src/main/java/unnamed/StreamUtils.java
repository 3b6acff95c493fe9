package unnamed;

import java.io.Closeable;

/** Stream helpers under the name the copy tasks use: closeWithCause is Kotlin's closeFinally. */
public final class StreamUtils {
  private StreamUtils() {}

  public static void closeWithCause(Closeable closeable, Throwable cause) {
    LangUtils.closeFinally(closeable, cause);
  }

  /** The entries of a received CPIO archive, read from its (already inflated) stream. */
  public static EntryInputStream toSource(java.io.InputStream input) {
    return new CpioEntryInputStream(new CpioInputStream(input));
  }
}
