package unnamed;

/** kotlinx.coroutines.CoroutineScope under the same short name; some callers use the other names of its context. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
  /** getCoroutineContext under the first build's name. */
  default kotlin.coroutines.CoroutineContext ce() {
    return getCoroutineContext();
  }

  /** getCoroutineContext under a descriptive name. */
  default kotlin.coroutines.CoroutineContext getContext() {
    return getCoroutineContext();
  }
}
