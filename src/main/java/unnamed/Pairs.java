package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Shared bodies of the facade aliases that convert pairs or apply a $default mask. */
final class Pairs {
  private Pairs() {}

  static kotlin.Pair[] toKotlin(Pair[] pairs) {
    kotlin.Pair[] converted = new kotlin.Pair[pairs.length];
    for (int i = 0; i < pairs.length; i++) {
      converted[i] = pairs[i].toPair();
    }
    return converted;
  }

  /** CollectionsKt.joinToString$default: each set mask bit (1 separator, 2 prefix, 4 postfix, 32 transform) takes the default. */
  static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
      Function1 transform, int mask) {
    return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
        (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
  }
}
