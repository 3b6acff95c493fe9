package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A kotlinx dispatcher under all the dispatcher names: it hands each dispatch on to the real
 * dispatcher it holds. The constructible names (ExecutorDispatcher, HandlerDispatcher, dmp, dyl)
 * extend it.
 */
public class Dispatcher extends IoContext {
  final CoroutineDispatcher delegate;

  public Dispatcher(CoroutineDispatcher delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(dqh context, Runnable block) {
    delegate.dispatch(context, block);
  }

  @Override
  public boolean isDispatchNeeded(dqh context) {
    return delegate.isDispatchNeeded(context);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
