package unnamed;

/**
 * Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. It stands where the
 * first build's ContextServiceProvider (the same merged flag factory) will, once the Primes flag families it reads exist.
 */
public final class apx extends PrimesBinding {
    public apx(cyy argument0, int argument1) {
        super(argument0, argument1);
    }
}
