package unnamed;

/** Stands in for javax.inject.Provider under the name doc; every provider of the graph is one ({@link InjectionSource}). */
public interface doc extends ObjectProvider {
}
