/*
 * A flow whose collect behaviour is fixed by stage at construction. Stages 0, 1 and 2 treat source
 * as an upstream flow and collect it through a SwitchingCollector given the same stage number.
 * Stage 3 hands source itself to the downstream collector as a single value. Every other stage
 * collects source through a SwitchingCollector in mode 6.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateSwitchingFlow implements ExtractionFlow {
    /**
     * Any int is accepted; for example stage 4 or -1 takes the default branch and uses mode 6.
     */
    private final int stage;
    /**
     * Cast to a flow in every stage except 3, where it is the emitted value itself.
     */
    final Object source;

    public StateSwitchingFlow(Object obj, int i) {
        this.stage = i;
        this.source = obj;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object obj;

        switch (this.stage) {
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(collector, 0);
                Object state = ((ExtractionFlow) source).collect(switchingCollector, continuation);

                // Returning the suspension marker unchanged lets the caller resume later; a
                // collection that completes without suspending is reported as Unit.a, the same in
                // every stage.
                if (state == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return state;
                }

                obj = Unit.a;
                break;

            case 1:
                switchingCollector = new SwitchingCollector(collector, 1);
                obj = ((ExtractionFlow) source).collect(switchingCollector, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                obj = Unit.a;
                break;
            case 2:
                switchingCollector = new SwitchingCollector(collector, 2);
                obj = ((ExtractionFlow) source).collect(switchingCollector, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                obj = Unit.a;
                break;
            case 3:
                // No SwitchingCollector here: the downstream collector receives source directly,
                // exactly once.
                obj = collector.by(source, continuation);

                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                obj = Unit.a;
                break;
            default:
                switchingCollector = new SwitchingCollector(collector, 6);
                obj = ((ExtractionFlow) source).collect(switchingCollector, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                obj = Unit.a;
                break;
        }
        return obj;
    }
}
