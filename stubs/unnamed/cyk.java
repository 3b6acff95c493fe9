package unnamed;

/** Stands in for Hilt's ApplicationContextModule_ProvideApplicationFactory: the first build's {@link ApplicationProvider}. */
public final class cyk extends ApplicationProvider {
    public cyk(cyj module) {
        super(module);
    }
}
