package unnamed;

/**
 * kotlinx.coroutines.flow.SharingConfig (package-private in kotlinx) as the inlined stateIn uses it:
 * {@code a} is the context and {@code b} the upstream flow.
 */
public final class fff {
  public final Object a;
  public final Object b;

  public fff(Object upstream, Object context) {
    this.a = context;
    this.b = upstream;
  }
}
