/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.util.function;

import java.util.function.Function;

public final class Function$_CC {
  private Function$_CC() {}

  public static Function $default$andThen(Function self, Function after) {
    return self.andThen(after);
  }

  public static Function $default$compose(Function self, Function before) {
    return self.compose(before);
  }
}
