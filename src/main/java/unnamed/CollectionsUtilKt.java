/*
 * Static shortcuts to Kotlin's result, equality, collection and string helpers, each passing a
 * fixed default so that callers give fewer arguments.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** A merged static facade under a descriptive name: ResultKt, intrinsics, collection and string helpers. */
public final class CollectionsUtilKt {
  private CollectionsUtilKt() {}

  public static void throwOnFailure(Object result) {
    Results.throwOnFailure(result);
  }

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static int collectionSizeOrDefault(Iterable iterable) {
    // When the iterable is not a Collection, 10 is the size assumed, used to presize the lists
    // built from it.
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  public static boolean endsWith(String text, String suffix) {
    // The false argument keeps the match case-sensitive, as it does in startsWith and replace.
    return StringsKt.endsWith(text, suffix, false);
  }

  public static boolean startsWith(String text, String prefix) {
    return StringsKt.startsWith(text, prefix, false);
  }

  public static String replace(String text, String oldValue, String newValue) {
    return StringsKt.replace(text, oldValue, newValue, false);
  }
}
