package unnamed;

/**
 * kotlin.jvm.functions.Function3. Implementers write {@code a}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dsd extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  Object a(Object p1, Object p2, Object p3);

  @Override
  default Object invoke(Object p1, Object p2, Object p3) {
    return a(Receivers.adapt(p1), p2, ContinuationUnion.lastArgument(p3));
  }
}
