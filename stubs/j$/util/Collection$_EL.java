/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
  private Collection$_EL() {}

  public static <E> Stream<E> stream(Collection<E> collection) {
    return collection.stream();
  }
}
