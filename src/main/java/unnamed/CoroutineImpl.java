package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under a descriptive name. Subclasses override the
 * real create, invoke and invokeSuspend.
 */
public abstract class CoroutineImpl extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationUnion {
  protected CoroutineImpl(int arity, Continuation completion) {
    super(arity, completion);
  }
}
