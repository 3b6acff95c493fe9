/*
 * A three-argument suspend lambda that, for each collector and value pair, builds a JoinedFlow
 * from the value, the stored timeout and the stored argument, and collects it into the same
 * collector through a WifiStateFlowWrapper. invoke makes a new instance for each value, so the
 * collector and target of one call are never overwritten by the next.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectSuspend extends CoroutineImpl implements SuspendPredicate {
    private Object collector;
    int label;
    /**
     * Holds the value passed to invoke; read once, as the JoinedFlow's first argument.
     */
    Object targetId;

    final long timeoutMillis;
    final Object argument;

    public FlowCollectSuspend(Continuation continuation, long timeoutMillis, Object argument) {
        super(3, continuation);
        this.timeoutMillis = timeoutMillis;
        this.argument = argument;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtilsKt.throwOnFailure(result);
                Object collector = this.collector;
                Object target = this.targetId;
                JoinedFlow timeoutFlow = new JoinedFlow(target, this.timeoutMillis, this.argument, null, 1);

                // Set before collecting so that a resume after suspension takes the default branch
                // and only reports completion.
                this.label = 1;
                // Runs before collection starts, on the collector that will receive the items.
                FileUtils.ensureActive((FlowCollector) collector);

                // A returned suspension marker is passed up; any other result means collection
                // finished, and Unit.a is returned.
                if (new WifiStateFlowWrapper(timeoutFlow).collect((FlowCollector) collector, this) != coroutineSingletons)
                    return Unit.a;
                return coroutineSingletons;
            default:
                CoroutineUtilsKt.throwOnFailure(result);
                return Unit.a;
        }
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        FlowCollectSuspend transformLatest = new FlowCollectSuspend((Continuation) continuation, this.timeoutMillis, this.argument);
        transformLatest.collector = collector;
        transformLatest.targetId = value;
        return transformLatest.invokeSuspend(Unit.a);
    }
}
