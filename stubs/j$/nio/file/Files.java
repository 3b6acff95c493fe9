/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.nio.file;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Path;

public final class Files {
  private Files() {}

  public static Path move(Path source, Path target, CopyOption... options) throws IOException {
    return java.nio.file.Files.move(source, target, options);
  }

  public static Path copy(Path source, Path target, CopyOption... options) throws IOException {
    return java.nio.file.Files.copy(source, target, options);
  }
}
