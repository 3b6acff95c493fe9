package unnamed;

/** Stands in for javax.inject.Provider under the name ProviderRef; every provider of the graph is one ({@link InjectionSource}). */
public interface ProviderRef extends ObjectProvider {
}
