package unnamed;

import java.util.Map;

/**
 * Stands in for a merged Primes factory of the component graph (the int picks the binding); see
 * {@link PrimesBinding}. Binding 3 is the first build's {@link StartupListenerRunner} over the startup gate and
 * the two maps of startup listeners.
 */
public final class atu extends PrimesBinding {
    private final int caseIndex;

    public atu(cyy argument0, cyy argument1, cyy argument2, int caseIndex) {
        super(argument0, argument1, argument2, caseIndex);
        this.caseIndex = caseIndex;
    }

    public atu(cyy argument0, cyy argument1, cyy argument2, int caseIndex, byte[] marker) {
        this(argument0, argument1, argument2, caseIndex);
    }

    public atu(cyy argument0, cyy argument1, cyy argument2, int caseIndex, short[] marker) {
        this(argument0, argument1, argument2, caseIndex);
    }

    @Override
    public Object get() {
        if (caseIndex == 3) {
            return new StartupListenerRunner((ListenerGate) ((cyy) arguments[0]).a(), (Map) ((cyy) arguments[1]).a(), (Map) ((cyy) arguments[2]).a());
        }
        return this;
    }
}
