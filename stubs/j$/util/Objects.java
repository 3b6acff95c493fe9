/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.util;

public final class Objects {
  private Objects() {}

  public static boolean equals(Object first, Object second) {
    return java.util.Objects.equals(first, second);
  }

  public static int hash(Object... values) {
    return java.util.Objects.hash(values);
  }
}
