package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. It stands where the first build's AndroidSystemProvider (the same merged factory) will, once that file compiles. */
public final class apz extends PrimesBinding {
    public apz(cyy argument0, int argument1) {
        super(argument0, argument1);
    }
}
