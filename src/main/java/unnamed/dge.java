package unnamed;

/**
 * kotlin.jvm.functions.Function4 of the second build. Implementers write {@code b}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dge extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
  Object b(Object p1, Object p2, Object p3, Object p4);

  @Override
  default Object invoke(Object p1, Object p2, Object p3, Object p4) {
    return b(Receivers.adapt(p1), p2, p3, ContinuationUnion.lastArgument(p4));
  }
}
