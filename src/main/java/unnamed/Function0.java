package unnamed;

/**
 * kotlin.jvm.functions.Function0 under the same short name; implementers write the real invoke.
 * It is also the first build's renamed Function0 ({@code a}), so a value of it fits that name.
 */
public interface Function0 extends drn {
  @Override
  Object invoke();

  @Override
  default Object a() {
    return invoke();
  }
}
