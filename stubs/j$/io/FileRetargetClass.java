/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.io;

import java.io.File;
import java.nio.file.Path;

public final class FileRetargetClass {
  private FileRetargetClass() {}

  public static Path toPath(File file) {
    return file.toPath();
  }
}
