package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/** A merged static facade of the first build: kotlin intrinsics, kotlin.io and coroutine intrinsics. */
public final class dsr {
  private dsr() {}

  /** Intrinsics.areEqual. */
  public static boolean f(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** Intrinsics.throwUninitializedPropertyAccessException. */
  public static void e(String propertyName) {
    KotlinCalls.throwUninitializedPropertyAccessException(propertyName);
  }

  /** CloseableKt.closeFinally. */
  public static void x(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /** EnumEntriesKt.enumEntries. */
  public static <E extends Enum<E>> EnumEntries<E> B(E[] entries) {
    return KotlinCalls.enumEntries(entries);
  }

  /** IntrinsicsKt.intercepted. */
  public static Continuation E(Continuation continuation) {
    return KotlinCalls.intercepted(continuation);
  }

  /** IntrinsicsKt.getCOROUTINE_SUSPENDED. */
  public static Object F() {
    return KotlinCalls.coroutineSuspended();
  }

  /** FilesKt.readBytes. */
  public static byte[] t(File file) {
    return FilesKt.readBytes(file);
  }

  /** FilesKt.extension. */
  public static String u(File file) {
    return FilesKt.getExtension(file);
  }

  /** FilesKt.nameWithoutExtension. */
  public static String v(File file) {
    return FilesKt.getNameWithoutExtension(file);
  }

  /** FilesKt.deleteRecursively. */
  public static boolean w(File file) {
    return FilesKt.deleteRecursively(file);
  }

  /** ByteStreamsKt.copyTo with the default buffer. */
  public static long z(InputStream input, OutputStream output) {
    return ByteStreamsKt.copyTo(input, output, 8192);
  }

  /** ProduceKt.awaitClose(scope, block). */
  public static Object ab(ChannelSend scope, Function0 block, Continuation continuation) {
    return ChannelUnion.awaitClose(scope, block, continuation);
  }

  /** A percentage kept within 0..100 (RangesKt.coerceIn). */
  public static float n(float percent) {
    return RangesKt.coerceIn(percent, 0.0f, 100.0f);
  }
}
