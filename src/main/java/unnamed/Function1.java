package unnamed;

/**
 * kotlin.jvm.functions.Function1 under the same short name, and the first build's renamed Function1
 * ({@code a}). Its implementers write invoke or a; each default hands on to the other.
 */
public interface Function1 extends dry {
  @Override
  default Object invoke(Object p1) {
    return a(ContinuationUnion.lastArgument(p1));
  }

  @Override
  default Object a(Object p1) {
    return invoke(p1);
  }
}
