package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl under a descriptive name. Subclasses override the
 * real invokeSuspend.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ContinuationUnion {
  protected ContinuationBase(Continuation completion) {
    super(completion);
  }
}
