package unnamed;

import java.util.Map;
import java.util.Optional;

/**
 * The startup components by {@link ComponentType}; MoseyHiltApplication initializes each once and then
 * clears {@link #components}.
 */
public final class ComponentManager {
    /** Whether the components may only be initialized on the main thread; on unless configured. */
    public final boolean enforceMainThread;
    public Object components;

    public ComponentManager(Optional enforceMainThread, Map components) {
        this.enforceMainThread = (Boolean) enforceMainThread.orElse(Boolean.TRUE);
        this.components = components;
    }
}
