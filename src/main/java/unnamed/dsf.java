package unnamed;

/**
 * kotlin.jvm.functions.Function5. Implementers write {@code a}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dsf extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
  Object a(Object p1, Object p2, Object p3, Object p4, Object p5);

  @Override
  default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
    return a(Receivers.adapt(p1), p2, p3, p4, ContinuationUnion.lastArgument(p5));
  }
}
