package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aqs extends PrimesBinding {
    public aqs(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, int argument5) {
        super(argument0, argument1, argument2, argument3, argument4, argument5);
    }

    public aqs(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, int argument5, byte[] argument6) {
        super(argument0, argument1, argument2, argument3, argument4, argument5);
    }

    public aqs(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, int argument5, char[] argument6) {
        super(argument0, argument1, argument2, argument3, argument4, argument5);
    }

    public aqs(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, int argument5, short[] argument6) {
        super(argument0, argument1, argument2, argument3, argument4, argument5);
    }
}
