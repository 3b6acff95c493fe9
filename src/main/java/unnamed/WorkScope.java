package unnamed;

/** kotlinx.coroutines.CoroutineScope under a descriptive name. */
public interface WorkScope extends kotlinx.coroutines.CoroutineScope {}
