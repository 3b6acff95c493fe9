/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.util.function;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class BiFunction$_CC {
  private BiFunction$_CC() {}

  public static BiFunction $default$andThen(BiFunction self, Function after) {
    return self.andThen(after);
  }
}
