package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class azm extends PrimesBinding {
    /** The application-state callbacks and the wrong-thread listener ViewWrapper registers. */
    public final azl a = new azl();
    public azk b;

    public azm(cyy argument0, cyy argument1, cyy argument2, cyy argument3, cyy argument4, cyy argument5, cyy argument6) {
        super(argument0, argument1, argument2, argument3, argument4, argument5, argument6);
    }
}
