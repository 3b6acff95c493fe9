package unnamed;

/** kotlinx.coroutines.channels.ProducerScope of the first build: {@code y()} is isClosedForSend, {@code j} trySend. */
public interface eal extends eab, kotlinx.coroutines.CoroutineScope {
  default boolean y() {
    return isClosedForSend();
  }

  default Object j(Object element) {
    return trySend(element);
  }

  /** close(cause) under its short name. */
  default boolean u(Throwable cause) {
    return close(cause);
  }
}
