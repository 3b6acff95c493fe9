package unnamed;

/**
 * kotlinx.coroutines.flow.SharingConfig (package-private in kotlinx) as the inlined stateIn uses it:
 * {@code a} is the context and {@code b} the upstream flow.
 */
public final class eum {
  public final Object a;
  public final Object b;

  public eum(Object upstream, Object context) {
    this.a = context;
    this.b = upstream;
  }
}
