package unnamed;

/**
 * kotlin.jvm.functions.Function2 of the second build. Implementers write {@code b}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dgc extends kotlin.jvm.functions.Function2<Object, Object, Object> {
  Object b(Object p1, Object p2);

  @Override
  default Object invoke(Object p1, Object p2) {
    return b(Receivers.adapt(p1), ContinuationUnion.lastArgument(p2));
  }
}
