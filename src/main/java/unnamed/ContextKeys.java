package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Context keys under descriptive names. */
public final class ContextKeys {
    private ContextKeys() {}

    /** kotlinx.coroutines.CoroutineDispatcher.Key: a context's dispatcher. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<ContextElement> DISPATCHER_KEY =
        (CoroutineContext.Key) CoroutineDispatcher.Key;
}
