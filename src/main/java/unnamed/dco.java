package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.SynchronizedLazyImpl under another name; the same class as {@link SynchronizedLazy}. */
public final class dco extends SynchronizedLazy {
  public dco(Function0 initializer) {
    super(initializer);
  }
}
