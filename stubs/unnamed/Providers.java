package unnamed;

/** Stands in for Dagger's DoubleCheck under the name the services' components use; hands on to {@link MemoizedProvider}. */
public final class Providers {
    private Providers() {
    }

    /** A provider that builds its value once. */
    public static BaseProvider cached(ObjectProvider provider) {
        return MemoizedProvider.asScoped(ObjectProvider.base(provider));
    }

    /** A lazy value over the provider. */
    public static LazyProvider lazy(ObjectProvider provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }

    public static LazyProvider doubleCheck(ObjectProvider provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }
}
