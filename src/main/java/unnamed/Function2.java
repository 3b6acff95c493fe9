package unnamed;

/**
 * kotlin.jvm.functions.Function2 under the same short name; implementers write the real invoke.
 * It is also both builds' renamed Function2 ({@code a}, {@code b}), so a value of it fits either.
 */
public interface Function2 extends dsc, dgc {
  @Override
  Object invoke(Object p1, Object p2);

  @Override
  default Object a(Object p1, Object p2) {
    return invoke(p1, p2);
  }

  @Override
  default Object b(Object p1, Object p2) {
    return invoke(p1, p2);
  }
}
