package unnamed;

/**
 * kotlin.jvm.functions.Function1. Implementers write {@code a}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dry extends kotlin.jvm.functions.Function1<Object, Object> {
  Object a(Object p1);

  @Override
  default Object invoke(Object p1) {
    return a(ContinuationUnion.lastArgument(p1));
  }
}
