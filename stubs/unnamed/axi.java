package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class axi extends PrimesBinding {
    public axi(int kind) {
        super(kind);
    }

    public axi(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6, cyy argument7, cyy argument8, int argument9) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, argument9);
    }

    public axi(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6, cyy argument7, cyy argument8, int argument9, Object argument10) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, argument9);
    }
}
