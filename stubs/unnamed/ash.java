package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class ash extends PrimesBinding {
    public ash(cyy argument0, cyy argument1, cyy argument2, cyy argument3, int argument4) {
        super(argument0, argument1, argument2, argument3, argument4);
    }

    public ash(cyy argument0, cyy argument1, cyy argument2, cyy argument3, int argument4, boolean[] argument5) {
        super(argument0, argument1, argument2, argument3, argument4);
    }

    public ash(cyy argument0, cyy argument1, cyy argument2, cyy argument3, int argument4, byte[] argument5) {
        super(argument0, argument1, argument2, argument3, argument4);
    }

    public ash(cyy argument0, cyy argument1, cyy argument2, cyy argument3, int argument4, char[] argument5) {
        super(argument0, argument1, argument2, argument3, argument4);
    }

    public ash(cyy argument0, cyy argument1, cyy argument2, cyy argument3, int argument4, int[] argument5) {
        super(argument0, argument1, argument2, argument3, argument4);
    }

    public ash(cyy argument0, cyy argument1, cyy argument2, cyy argument3, int argument4, short[] argument5) {
        super(argument0, argument1, argument2, argument3, argument4);
    }
}
