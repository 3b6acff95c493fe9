package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda with the renamed members of the second build:
 * {@code a} is invokeSuspend and {@code c} is create (taking either continuation type).
 */
public abstract class deu extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationUnion {
  protected deu(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    return a(result);
  }

  /** invokeSuspend under the renamed name; a subclass writes either. */
  public Object a(Object result) {
    throw new UnsupportedOperationException("invokeSuspend has not been overridden");
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return c(Receivers.adapt(value), completion);
  }

  public Continuation c(Object value, Continuation completion) {
    return c(value, (dee) ContinuationUnion.of(completion));
  }

  public dee c(Object value, dee completion) {
    throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
  }
}
