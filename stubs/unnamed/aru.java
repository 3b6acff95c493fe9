package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aru extends PrimesBinding {
    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, boolean[] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, byte[] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, byte[][] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, char[] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, float[] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, int[] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }

    public aru(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, int argument6, short[] argument7) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }
}
