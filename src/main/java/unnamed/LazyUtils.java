package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt under a descriptive name. */
public final class LazyUtils {
  private LazyUtils() {}

  /** lazy(initializer). */
  public static LazyValue lazyOf(Function0 initializer) {
    return new SynchronizedLazy(initializer);
  }
}
