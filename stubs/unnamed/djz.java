package unnamed;

/** Stands in for Dagger's DoubleCheck.lazy under the name the injectors use; hands on to {@link MemoizedProvider}. */
public final class djz {
    private djz() {
    }

    public static LazyProvider b(cyy provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }
}
