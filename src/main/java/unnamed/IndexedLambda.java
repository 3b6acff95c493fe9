package unnamed;

import kotlin.jvm.functions.Function0;

/** The lazily built network callback of a NetworkRequestHolder (index 10). */
public final class IndexedLambda implements Function0 {
  private final Object owner;
  private final int index;

  public IndexedLambda(Object owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public Object invoke() {
    return new MoseyNetworkCallback((NetworkRequestHolder) owner);
  }
}
