package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aqi extends PrimesBinding {
    public aqi(cyy argument0, cyy argument1) {
        super(argument0, argument1);
    }
}
