/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class InputStreamRetargetClass {
  private InputStreamRetargetClass() {}

  public static long transferTo(InputStream input, OutputStream output) throws IOException {
    return input.transferTo(output);
  }
}
