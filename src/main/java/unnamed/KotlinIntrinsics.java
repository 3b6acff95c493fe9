/*
 * Static pass-throughs to Kotlin standard library calls: equality, closing with a prior failure
 * and enum entries go through KotlinCalls, while readBytes calls FilesKt directly.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import kotlin.enums.EnumEntries;
import kotlin.io.FilesKt;

/** A merged static facade under a descriptive name: kotlin intrinsics and kotlin.io helpers. */
public final class KotlinIntrinsics {
  private KotlinIntrinsics() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static void closeFinally(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /**
   * Reads the whole file into one array.
   */
  public static byte[] readBytes(File file) {
    return FilesKt.readBytes(file);
  }

  public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
    return KotlinCalls.enumEntries(entries);
  }
}
