package unnamed;

/** Stands in for Hilt's ApplicationContextModule_ProvideContextFactory: the first build's {@link ContextProvider}. */
public final class cyl extends ContextProvider {
    public cyl(cyj module) {
        super(module);
    }
}
