/*
 * Defers a provider's get until it is first needed, caches what it returns and then drops the
 * delegate. It takes no lock and relies on its two volatile fields instead.
 */
package unnamed;

public final class LazyProvider2 implements BaseProvider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object cachedValue;
    private volatile BaseProvider provider;

    private LazyProvider2(BaseProvider provider) {
        this.cachedValue = UNINITIALIZED;
        this.provider = provider;
    }

    public static BaseProvider of(BaseProvider provider) {
        // Wrapping a LazyProvider2 or a MemoizedProvider again would add nothing, so those are
        // returned unchanged.
        if ((provider instanceof LazyProvider2) || (provider instanceof MemoizedProvider)) {
            return provider;
        }
        return new LazyProvider2(provider);
    }

    @Override
    public final Object get() {
        Object result = this.cachedValue;
        if (result == UNINITIALIZED) {
            BaseProvider baseProvider = this.provider;
            // The provider is cleared only after cachedValue is written, so a null here means
            // another call has already stored the result, which is read again.
            if (baseProvider == null) {
                return this.cachedValue;
            }
            result = baseProvider.get();
            this.cachedValue = result;
            this.provider = null;
        }
        return result;
    }
}
