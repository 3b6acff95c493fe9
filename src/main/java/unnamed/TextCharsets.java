/*
 * Holds the Kotlin stdlib's US-ASCII and UTF-8 charsets as constants for the callers' text
 * encoding.
 */
package unnamed;

import java.nio.charset.Charset;

/** kotlin.text.Charsets under a descriptive name. */
public final class TextCharsets {
  public static final Charset ASCII = kotlin.text.Charsets.US_ASCII;
  public static final Charset UTF8 = kotlin.text.Charsets.UTF_8;

  private TextCharsets() {}
}
