package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineScope of the first build: {@code ce()} is getCoroutineContext. */
public interface dwn extends kotlinx.coroutines.CoroutineScope {
  default CoroutineContext ce() {
    return getCoroutineContext();
  }
}
