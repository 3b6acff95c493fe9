package unnamed;

/** Stands in for javax.inject.Provider under the name dkf; every provider of the graph is one ({@link InjectionSource}). */
public interface dkf extends ObjectProvider {
}
