package unnamed;

/**
 * Stands in for javax.inject.Provider, the root of the injector's provider names: {@link #get()} is the
 * value, and {@link #a()} (the short name {@link cyy} declares) hands on to it.
 */
public interface ObjectProvider extends cyy {
    Object get();

    @Override
    default Object a() {
        return get();
    }

    /**
     * The provider as the first build's {@link BaseProvider}, which its runtime copies take: itself when it is
     * one, else a provider handing on to its {@link cyy#a()}.
     */
    static BaseProvider base(cyy provider) {
        if (provider instanceof BaseProvider) {
            return (BaseProvider) provider;
        }
        provider.getClass();
        return (Provider) provider::a;
    }
}
