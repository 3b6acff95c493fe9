package unnamed;

import java.util.concurrent.Executor;

/**
 * The provider's handle on one registered SharingCallbacks listener: operations dispatched here
 * run one after another on the executor, against the listener while it is set.
 */
public class ShareClient {
    private final Executor executor;
    private volatile Object listener;
    public final String listenerType;
    private final ListenerRef listenerKey;

    public ShareClient(Executor executor, Object listener, String listenerType) {
        this.executor = executor;
        this.listener = listener;
        this.listenerType = listenerType;
        this.listenerKey = new ListenerRef(listener, listenerType);
    }

    /** The key the listener is registered and unregistered under (it outlives {@link #clear()}). */
    public final ListenerRef getListenerKey() {
        return listenerKey;
    }

    public final void dispatch(OperationCallback operation) {
        executor.execute(() -> {
            Object current = listener;
            if (current == null) {
                operation.onFailure();
            } else {
                operation.onResult(current);
            }
        });
    }

    /** Drops the listener; later operations fail. */
    public final void clear() {
        listener = null;
    }
}
