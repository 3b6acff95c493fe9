package unnamed;

/** kotlin.coroutines.CoroutineContext under a descriptive name. */
public interface CoroutineContextType extends dqh, dei {}
