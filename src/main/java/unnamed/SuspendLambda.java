package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under a descriptive name. Subclasses override the
 * real create, invoke and invokeSuspend.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationUnion {
  protected SuspendLambda(int arity, Continuation completion) {
    super(arity, completion);
  }
}
