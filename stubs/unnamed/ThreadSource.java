package unnamed;

/** Stands in for javax.inject.Provider under the name the crash handler gives its tasks' provider; see {@link InjectionSource}. */
public interface ThreadSource extends ObjectProvider {
}
