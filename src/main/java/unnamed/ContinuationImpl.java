package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl under a descriptive name. Subclasses override the
 * real invokeSuspend.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ContinuationUnion {
  protected ContinuationImpl(Continuation completion) {
    super(completion);
  }
}
