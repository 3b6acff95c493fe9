package unnamed;

/** Stands in for javax.inject.Provider under the name ConstantProvider; every provider of the graph is one ({@link InjectionSource}). */
public interface ConstantProvider extends ObjectProvider {
}
