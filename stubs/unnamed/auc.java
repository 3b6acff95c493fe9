package unnamed;

/** Stands in for a Primes factory of the component graph; see {@link PrimesBinding}. */
public final class auc extends PrimesBinding {
    public auc() {
        super();
    }

    public auc(cyy argument0, cyy argument1, cyy argument2) {
        super(argument0, argument1, argument2);
    }
}
