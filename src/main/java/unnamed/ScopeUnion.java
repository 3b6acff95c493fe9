package unnamed;

/** Every name of kotlinx.coroutines.CoroutineScope at once (see {@link Receivers#adapt}). */
public interface ScopeUnion extends dwn, djx, CoroutineScope, ContentWrapper, TaskScope, WorkScope {
  @Override
  default kotlin.coroutines.CoroutineContext ce() {
    return getCoroutineContext();
  }

  @Override
  default kotlin.coroutines.CoroutineContext getContext() {
    return getCoroutineContext();
  }
}
