package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda with the renamed members of the first build:
 * {@code b} is invokeSuspend and {@code c} is create. The runtime's create hands the subclass an
 * adapted receiver and continuation, so the subclass's casts to the renamed types hold.
 */
public abstract class dqu extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationUnion {
  protected dqu(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    return b(result);
  }

  /** invokeSuspend under the renamed name; a subclass writes either. */
  public Object b(Object result) {
    throw new UnsupportedOperationException("invokeSuspend has not been overridden");
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return c(Receivers.adapt(value), ContinuationUnion.of(completion));
  }

  public dqd c(Object value, dqd completion) {
    throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
  }
}
