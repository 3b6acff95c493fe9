package unnamed;

/**
 * kotlin.jvm.functions.Function0. Implementers write {@code a}; invoke hands on to it.
 */
public interface drn extends kotlin.jvm.functions.Function0<Object> {
  Object a();

  @Override
  default Object invoke() {
    return a();
  }
}
