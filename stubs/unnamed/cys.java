package unnamed;

/** Stands in for Dagger's DoubleCheck; hands on to the first build's {@link MemoizedProvider}. */
public final class cys {
    private cys() {
    }

    /** A provider that builds its value once (DoubleCheck.provider). */
    public static cyy c(cyy provider) {
        return (cyy) MemoizedProvider.asScoped(ObjectProvider.base(provider));
    }

    /** A lazy value over the provider (DoubleCheck.lazy). */
    public static cyf b(cyy provider) {
        return MemoizedProvider.of(ObjectProvider.base(provider));
    }
}
