package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineScope under a descriptive name: {@code getContext()} is getCoroutineContext. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
  default CoroutineContext getContext() {
    return getCoroutineContext();
  }
}
