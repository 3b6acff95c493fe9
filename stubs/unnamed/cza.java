package unnamed;

/** Stands in for Dagger's SetFactory.Builder; hands on to the first build's {@link SetProviderBuilder}. */
public final class cza {
    private final SetProviderBuilder builder;

    public cza(int singles, int collections) {
        this.builder = new SetProviderBuilder(singles, collections);
    }

    /** Adds a provider of one element. */
    public void c(cyy provider) {
        builder.addSingleProvider(ObjectProvider.base(provider));
    }

    /** Adds a provider of a collection of elements. */
    public void b(cyy provider) {
        builder.addCollectionProvider(ObjectProvider.base(provider));
    }

    public cyy a() {
        return builder.build();
    }
}
