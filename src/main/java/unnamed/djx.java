package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineScope of the second build: {@code b()} is getCoroutineContext. */
public interface djx extends kotlinx.coroutines.CoroutineScope {
  default CoroutineContext b() {
    return getCoroutineContext();
  }
}
