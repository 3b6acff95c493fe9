package unnamed;

/**
 * kotlin.jvm.functions.Function2. Implementers write {@code a}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dsc extends kotlin.jvm.functions.Function2<Object, Object, Object> {
  Object a(Object p1, Object p2);

  @Override
  default Object invoke(Object p1, Object p2) {
    return a(Receivers.adapt(p1), ContinuationUnion.lastArgument(p2));
  }
}
