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

  public abstract Object a(Object result);
}
