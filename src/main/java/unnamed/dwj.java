package unnamed;

/** kotlinx.coroutines.CoroutineDispatcher of the first build; the dispatcher names below extend it. */
public abstract class dwj extends kotlinx.coroutines.CoroutineDispatcher {}
