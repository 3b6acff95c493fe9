package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** kotlin.coroutines.EmptyCoroutineContext: {@code a} is its INSTANCE, under every context name. */
public final class dqi extends ContextUnion.Adapter {
  public static final dqi a = new dqi();

  private dqi() {
    super(EmptyCoroutineContext.INSTANCE);
  }
}
