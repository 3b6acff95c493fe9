package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The ids of the transfers the receive provider has seen; shutdown clears them. */
public final class TransferTracker {
    private final Set<Object> tracked = ConcurrentHashMap.newKeySet();

    public final void clear() {
        this.tracked.clear();
    }
}
