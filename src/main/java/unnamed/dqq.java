package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl of the first build: {@code b} is invokeSuspend. */
public abstract class dqq extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ContinuationUnion {
  protected dqq(Continuation completion) {
    super(completion);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    return b(result);
  }

  /** invokeSuspend under the renamed name; a subclass writes either. */
  public Object b(Object result) {
    throw new UnsupportedOperationException("invokeSuspend has not been overridden");
  }
}
