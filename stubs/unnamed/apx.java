package unnamed;

/** Stands in for Primes' merged flag factory under its short name: the first build's {@link ContextServiceProvider}. */
public final class apx extends ContextServiceProvider implements Provider {
    public apx(cyy contextProvider, int caseIndex) {
        super((DependencyProvider) contextProvider, caseIndex);
    }
}
