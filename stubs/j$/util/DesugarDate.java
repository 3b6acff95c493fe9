/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.util;

import java.time.Instant;
import java.util.Date;

public final class DesugarDate {
  private DesugarDate() {}

  public static Date from(Instant instant) {
    return Date.from(instant);
  }
}
