/*
 * Caches the first value a provider returns and hands it out on every later get. get reads the
 * volatile cache without a lock and enters the synchronized getSlow only while the sentinel is
 * still there. Once the value is stored, the delegate is dropped.
 */
package unnamed;

import java.util.Objects;

public final class MemoizedProvider implements BaseProvider, LazyProvider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object cachedValue = UNINITIALIZED;
    private volatile BaseProvider provider;

    private MemoizedProvider(BaseProvider delegate) {
        this.provider = delegate;
    }

    /**
     * Anything that is already a LazyProvider is returned as it is; anything else is wrapped, and
     * null is rejected.
     */
    public static LazyProvider of(BaseProvider originalProvider) {
        if (originalProvider instanceof LazyProvider) {
            return (LazyProvider) originalProvider;
        }
        return new MemoizedProvider(Objects.requireNonNull(originalProvider));
    }

    /**
     * Unlike of, this skips wrapping only for a MemoizedProvider and does not check for null.
     */
    public static BaseProvider asScoped(BaseProvider originalProvider) {
        if (originalProvider instanceof MemoizedProvider) {
            return originalProvider;
        }
        return new MemoizedProvider(originalProvider);
    }

    private final synchronized Object getSlow() {
        Object result = this.cachedValue;
        if (result == UNINITIALIZED) {
            BaseProvider localProvider = this.provider;
            Object newInstance = localProvider.get();
            // The delegate's get may reach this provider again on the same thread and store a
            // value. A result that differs from the outer call's is reported as a circular
            // dependency; the same object is accepted.
            Object existingInstance = this.cachedValue;

            if (existingInstance != UNINITIALIZED && existingInstance != newInstance) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existingInstance + " & "
                         + newInstance + ". This is likely due to a circular dependency.");
            }

            this.cachedValue = newInstance;
            this.provider = null;
            result = newInstance;
        }
        return result;
    }

    @Override
    public final Object get() {
        Object result = this.cachedValue;
        if (result == UNINITIALIZED) {
            return getSlow();
        }
        return result;
    }
}
