package unnamed;

import java.util.Map;
import java.util.Optional;

/**
 * Stands in for a merged Primes factory of the component graph (the int picks the binding); see
 * {@link PrimesBinding}. It stands where the first build's SwitchingProvider (the same merged factory) will,
 * once that file compiles. The startup bindings are built: 16 is the {@link ComponentManager} over the
 * map of startup components, 17 the first build's {@link UncaughtHandlerInstaller} over the crash tasks
 * (none here) and the clock; the first build's SwitchingProvider names that class TimedProvider.
 */
public final class apq extends PrimesBinding {
    private final int caseIndex;
    private final cyy primaryFactory;
    private final cyy secondaryFactory;

    public apq(cyy primaryFactory, cyy secondaryFactory, int caseIndex) {
        super(primaryFactory, secondaryFactory, caseIndex);
        this.caseIndex = caseIndex;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }

    public apq(cyy secondaryFactory, cyy primaryFactory, int caseIndex, Object marker) {
        this(primaryFactory, secondaryFactory, caseIndex);
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 16:
                Optional enforceMainThread = (Optional) ((InstanceProvider) secondaryFactory).value;
                return new ComponentManager(enforceMainThread, (Map) primaryFactory.a());
            case 17:
                return new UncaughtHandlerInstaller((ThreadSource) primaryFactory, (Clock) secondaryFactory.a());
            default:
                return this;
        }
    }
}
