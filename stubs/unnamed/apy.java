package unnamed;

/**
 * Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. It stands where the
 * first build's ContextServiceProviderB (the same merged flag factory) will, once the Primes flag families it reads exist.
 */
public final class apy extends PrimesBinding {
    public apy(cyy argument0, int argument1) {
        super(argument0, argument1);
    }
}
