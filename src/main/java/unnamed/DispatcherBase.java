package unnamed;

/** kotlinx.coroutines.CoroutineDispatcher under a descriptive name. */
public abstract class DispatcherBase extends dwj {}
