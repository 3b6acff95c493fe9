package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.SynchronizedLazyImpl under another name; the same class as {@link SynchronizedLazy}. */
public final class don extends SynchronizedLazy {
  public don(Function0 initializer) {
    super(initializer);
  }
}
