package unnamed;

/** Stands in for Dagger's DoubleCheck.lazy under another name the files use; hands on to {@link MemoizedProvider}. */
public final class LazyProviders {
    private LazyProviders() {
    }

    public static LazyProvider of(ObjectProvider provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }
}
