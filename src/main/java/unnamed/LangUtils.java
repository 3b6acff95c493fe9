package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;

/** A merged static facade under a descriptive name: kotlin intrinsics and kotlin.io helpers. */
public final class LangUtils {
  private LangUtils() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static void closeFinally(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /** ByteStreamsKt.copyTo with the default buffer. */
  public static long copyTo(InputStream input, OutputStream output) {
    return ByteStreamsKt.copyTo(input, output, 8192);
  }
}
