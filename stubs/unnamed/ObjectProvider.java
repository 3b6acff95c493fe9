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
}
