package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Small atomic helpers. */
public final class AtomicHelper {
    private AtomicHelper() {
    }

    /** Sets the reference only when it is still unset; false when it already held a value. */
    public static boolean trySet(AtomicReference reference, Object value) {
        return reference.compareAndSet(null, value);
    }
}
