package unnamed;

/**
 * kotlin.jvm.functions.Function2 under the same short name, and both builds' renamed Function2
 * ({@code a}, {@code b}) at once, so a value of it fits any of them. Its implementers write one of
 * invoke, a or b; the defaults run invoke to a to b and back, so each hands on to the written one.
 */
public interface Function2 extends dsc, dgc {
  @Override
  default Object invoke(Object p1, Object p2) {
    return a(Receivers.adapt(p1), ContinuationUnion.lastArgument(p2));
  }

  @Override
  default Object a(Object p1, Object p2) {
    return b(p1, p2);
  }

  @Override
  default Object b(Object p1, Object p2) {
    return invoke(p1, p2);
  }
}
