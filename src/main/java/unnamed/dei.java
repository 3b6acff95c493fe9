package unnamed;

/** kotlin.coroutines.CoroutineContext under the second build's name. */
public interface dei extends kotlin.coroutines.CoroutineContext {}
