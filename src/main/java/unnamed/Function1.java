package unnamed;

/**
 * kotlin.jvm.functions.Function1 under the same short name; implementers write the real invoke.
 * It is also the first build's renamed Function1 ({@code a}), so a value of it fits that name.
 */
public interface Function1 extends dry {
  @Override
  Object invoke(Object p1);

  @Override
  default Object a(Object p1) {
    return invoke(p1);
  }
}
