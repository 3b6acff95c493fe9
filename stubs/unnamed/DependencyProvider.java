package unnamed;

/** Stands in for javax.inject.Provider under the name DependencyProvider; every provider of the graph is one ({@link InjectionSource}). */
public interface DependencyProvider extends ObjectProvider {
}
