package unnamed;

/** Stands in for javax.inject.Provider under the name ValueProvider; every provider of the graph is one ({@link InjectionSource}). */
public interface ValueProvider extends ObjectProvider {
}
