package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class aut extends PrimesBinding {
    public aut(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6, cyy argument7, cyy argument8, cyy argument9, cyy argument10, cyy argument11, cyy argument12, cyy argument13, cyy argument14, cyy argument15) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, argument9, argument10, argument11, argument12, argument13, argument14, argument15);
    }
}
