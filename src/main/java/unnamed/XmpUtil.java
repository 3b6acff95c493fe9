/*
 * Tests whether a byte array begins with a given text prefix.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public final class XmpUtil {
  public static final Logger LOGGER = Logger.getLogger("XmpUtil");

  public static boolean hasPrefix(byte[] bytes, String prefix) {
    if (bytes.length < prefix.length()) {
      return false;
    }
    byte[] head = new byte[prefix.length()];
    // It copies prefix.length() bytes, a count of characters, and decodes them as UTF-8 before
    // comparing.
    System.arraycopy(bytes, 0, head, 0, prefix.length());
    return new String(head, StandardCharsets.UTF_8).equals(prefix);
  }
}
