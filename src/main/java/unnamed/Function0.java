package unnamed;

/**
 * kotlin.jvm.functions.Function0 under the same short name, and the first build's renamed Function0
 * ({@code a}). Its implementers write invoke or a; each default hands on to the other.
 */
public interface Function0 extends drn {
  @Override
  default Object invoke() {
    return a();
  }

  @Override
  default Object a() {
    return invoke();
  }
}
