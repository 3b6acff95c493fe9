package unnamed;

/**
 * kotlin.jvm.functions.Function3. Implementers write {@code a}; the runtime calls invoke, which hands on
 * to it with an adapted receiver and continuation when the function is a suspend lambda.
 */
public interface dsd extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  Object a(Object p1, Object p2, Object p3);

  /** The call with its continuation typed: Kotlin sees it as the suspend a(p1, p2) (NetworkStateMapper.kt's accumulator). */
  default Object a(Object p1, Object p2, kotlin.coroutines.Continuation continuation) {
    return a(p1, p2, (Object) continuation);
  }

  @Override
  default Object invoke(Object p1, Object p2, Object p3) {
    return a(Receivers.adapt(p1), p2, ContinuationUnion.lastArgument(p3));
  }
}
