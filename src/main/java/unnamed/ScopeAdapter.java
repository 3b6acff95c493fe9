package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A kotlinx scope under all the scope names; it only delegates. */
final class ScopeAdapter implements ScopeUnion {
  final kotlinx.coroutines.CoroutineScope delegate;

  ScopeAdapter(kotlinx.coroutines.CoroutineScope delegate) {
    this.delegate = delegate;
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return delegate.getCoroutineContext();
  }
}
