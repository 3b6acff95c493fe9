package unnamed;

/** Stands in for javax.inject.Provider under the name djs; every provider of the graph is one ({@link InjectionSource}). */
public interface djs extends ObjectProvider {
}
