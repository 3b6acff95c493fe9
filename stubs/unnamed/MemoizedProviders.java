package unnamed;

/** Stands in for Dagger's DoubleCheck under another name the files use; hands on to {@link MemoizedProvider}. */
public final class MemoizedProviders {
    private MemoizedProviders() {
    }

    public static BaseProvider cached(ObjectProvider provider) {
        return MemoizedProvider.asScoped(ObjectProvider.base(provider));
    }

    public static LazyProvider lazy(ObjectProvider provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }
}
