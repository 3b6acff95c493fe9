package unnamed;

/**
 * kotlin.jvm.functions.Function3 of the second build. Implementers write {@code b}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dgd extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  Object b(Object p1, Object p2, Object p3);

  @Override
  default Object invoke(Object p1, Object p2, Object p3) {
    return b(Receivers.adapt(p1), p2, ContinuationUnion.lastArgument(p3));
  }
}
