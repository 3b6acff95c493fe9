package unnamed;

import java.io.Closeable;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;

/**
 * A merged static facade under a descriptive name: kotlin intrinsics, kotlin.io and coroutine
 * intrinsics. Only the members the callers use.
 */
public final class FileUtils {
  private FileUtils() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static boolean equal(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static boolean safeEquals(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static boolean equalsSafe(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  /** areEqual under its short name. */
  public static boolean e(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static void closeFinally(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /** closeFinally under its short name. */
  public static void o(Closeable closeable, Throwable cause) {
    KotlinCalls.closeFinally(closeable, cause);
  }

  /** JvmClassMappingKt.getJavaClass(kClass). */
  public static Class toJavaClass(KotlinClass kotlinClass) {
    return kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlinClass);
  }

  /** Mug's Substring.first(literal) (cpr.i). */
  public static TextMatcher literalMatcher(String literal) {
    return cpr.i(literal);
  }

  /** Guava's checkPositionIndex(index, input.length()) (cpr.j). */
  public static int checkIndex(int index, String input) {
    return cpr.j(index, input);
  }

  public static Continuation intercepted(Continuation continuation) {
    return KotlinCalls.intercepted(continuation);
  }

  public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
    return KotlinCalls.enumEntries(entries);
  }

  /** enumEntries: the enums call it on their values() when the class loads. */
  public static <E extends Enum<E>> EnumEntries<E> registerValues(E[] entries) {
    return KotlinCalls.enumEntries(entries);
  }
}
