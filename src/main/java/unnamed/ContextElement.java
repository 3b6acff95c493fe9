package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.CoroutineContext.Element under a descriptive name; the dispatcher names are elements of it. */
public interface ContextElement extends CoroutineContext.Element {}
