package unnamed;

/** Stands in for Primes' merged flag factory under its short name: the first build's {@link ContextServiceProviderB}. */
public final class apy extends ContextServiceProviderB implements Provider {
    public apy(cyy contextProvider, int caseIndex) {
        super((DependencyProvider) contextProvider, caseIndex);
    }
}
