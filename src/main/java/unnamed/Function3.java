package unnamed;

/**
 * kotlin.jvm.functions.Function3 under the same short name, and both builds' renamed Function3
 * ({@code a}, {@code b}) at once. Its implementers write one of invoke, a or b; the defaults run
 * invoke to a to b and back, so each hands on to the written one.
 */
public interface Function3 extends dsd, dgd {
  @Override
  default Object invoke(Object p1, Object p2, Object p3) {
    return a(Receivers.adapt(p1), p2, ContinuationUnion.lastArgument(p3));
  }

  @Override
  default Object a(Object p1, Object p2, Object p3) {
    return b(p1, p2, p3);
  }

  @Override
  default Object b(Object p1, Object p2, Object p3) {
    return invoke(p1, p2, p3);
  }
}
