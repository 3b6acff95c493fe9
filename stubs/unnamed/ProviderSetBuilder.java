package unnamed;

/** Stands in for Dagger's SetFactory.Builder under the name the services' components use; hands on to {@link SetProviderBuilder}. */
public final class ProviderSetBuilder {
    private final SetProviderBuilder builder;

    public ProviderSetBuilder(int singles, int collections) {
        this.builder = new SetProviderBuilder(singles, collections);
    }

    /** Adds a provider of one element. */
    public void add(ObjectProvider provider) {
        builder.addSingleProvider(ObjectProvider.base(provider));
    }

    public SetProvider build() {
        return builder.build();
    }
}
