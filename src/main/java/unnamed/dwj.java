package unnamed;

/** kotlinx.coroutines.CoroutineDispatcher of the first build; the dispatcher names extend it, and a dispatcher is a context of every context name. */
public abstract class dwj extends kotlinx.coroutines.CoroutineDispatcher implements ContextUnion, ContextElement {}
