package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines.CoroutineDispatcher under a descriptive name, with the first build's member
 * names: {@code execute} is dispatch and {@code isDispatchNeeded(dqh)} is isDispatchNeeded.
 */
public abstract class IoContext extends DispatcherBase {
  public abstract void execute(dqh context, Runnable block);

  public boolean isDispatchNeeded(dqh context) {
    return true;
  }

  @Override
  public final void dispatch(CoroutineContext context, Runnable block) {
    execute(ContextUnion.of(context), block);
  }

  @Override
  public final boolean isDispatchNeeded(CoroutineContext context) {
    return isDispatchNeeded(ContextUnion.of(context));
  }
}
