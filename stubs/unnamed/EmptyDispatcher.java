/* kotlin's EmptyCoroutineContext where a merged helper takes a dispatcher: kotlinx's Unconfined dispatcher, which
 * like the empty context leaves the caller's thread as it is. */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class EmptyDispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher(Dispatchers.getUnconfined());

    private EmptyDispatcher() {}
}
