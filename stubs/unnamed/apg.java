package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class apg extends PrimesBinding {
    public apg(cyy argument0) {
        super(argument0);
    }
}
