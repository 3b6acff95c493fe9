/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DesugarInputStream {
  private DesugarInputStream() {}

  public static long transferTo(InputStream input, OutputStream output) throws IOException {
    byte[] buffer = new byte[8192];
    long transferred = 0;
    int read;
    while ((read = input.read(buffer, 0, buffer.length)) >= 0) {
      output.write(buffer, 0, read);
      transferred += read;
    }
    return transferred;
  }
}
