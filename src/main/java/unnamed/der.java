package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl of the second build: {@code a} is invokeSuspend. */
public abstract class der extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ContinuationUnion {
  protected der(Continuation completion) {
    super(completion);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    return a(result);
  }

  /** invokeSuspend under the renamed name; a subclass writes either. */
  public Object a(Object result) {
    throw new UnsupportedOperationException("invokeSuspend has not been overridden");
  }
}
