package unnamed;

/** kotlinx.coroutines.channels.ProducerScope of the second build. */
public interface dnn extends ProducerChannel, kotlinx.coroutines.CoroutineScope {
  /** trySend under its short name. */
  default Object j(Object element) {
    return trySend(element);
  }
}
