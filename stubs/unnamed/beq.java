package unnamed;

/**
 * Stands in for the Primes factory of its startup gate ({@link ListenerGate}); see {@link PrimesBinding}.
 * Primes is not configured here, so its startup listeners do not run.
 */
public final class beq extends PrimesBinding {
    public beq(cyy argument0, cyy argument1) {
        super(argument0, argument1);
    }

    @Override
    public Object get() {
        return (ListenerGate) () -> false;
    }
}
