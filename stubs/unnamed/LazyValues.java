package unnamed;

/** Stands in for Dagger's DoubleCheck.lazy under another name the files use; hands on to {@link MemoizedProvider}. */
public final class LazyValues {
    private LazyValues() {
    }

    public static LazyProvider lazy(ObjectProvider provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }
}
