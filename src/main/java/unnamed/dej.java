package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** kotlin.coroutines.EmptyCoroutineContext: {@code a} is its INSTANCE, under every context name. */
public final class dej extends ContextUnion.Adapter {
  public static final dej a = new dej();

  private dej() {
    super(EmptyCoroutineContext.INSTANCE);
  }
}
