package unnamed;

/**
 * kotlin.jvm.functions.Function3 under the same short name; implementers write the real invoke.
 * It is also both builds' renamed Function3 ({@code a}, {@code b}), so a value of it fits either.
 */
public interface Function3 extends dsd, dgd {
  @Override
  Object invoke(Object p1, Object p2, Object p3);

  @Override
  default Object a(Object p1, Object p2, Object p3) {
    return invoke(p1, p2, p3);
  }

  @Override
  default Object b(Object p1, Object p2, Object p3) {
    return invoke(p1, p2, p3);
  }
}
