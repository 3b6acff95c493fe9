package unnamed;

/** kotlinx.coroutines.CoroutineScope under the same short name. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {}
