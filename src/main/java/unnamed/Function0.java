package unnamed;

/**
 * kotlin.jvm.functions.Function0 under the same short name, and the first build's renamed Function0
 * ({@code a}), and {@link DataSourceProvider} (Function0 under a descriptive name) for the values handed to
 * it. Its implementers write invoke or a; each default hands on to the other.
 */
public interface Function0 extends DataSourceProvider {
  @Override
  default Object invoke() {
    return a();
  }

  @Override
  default Object a() {
    return invoke();
  }
}
