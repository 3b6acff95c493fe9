package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under a descriptive name. Subclasses override the
 * real create, invoke and invokeSuspend; one (DelayedBlockCoroutine) writes create with the second
 * build's continuation type, which the real create hands on to.
 */
public abstract class CoroutineImpl extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationUnion {
  protected CoroutineImpl(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return create(Receivers.adapt(value), (dee) ContinuationUnion.of(completion));
  }

  public dee create(Object value, dee completion) {
    throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
  }
}
