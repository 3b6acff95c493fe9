package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aud extends PrimesBinding {
    public aud(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6, int argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6, argument7);
    }

    public aud(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6, int argument7, byte[] argument8) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6, argument7);
    }

    public aud(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6, int argument7, char[] argument8) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6, argument7);
    }
}
