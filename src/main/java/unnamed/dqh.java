package unnamed;

/** kotlin.coroutines.CoroutineContext under the first build's name. */
public interface dqh extends kotlin.coroutines.CoroutineContext {}
