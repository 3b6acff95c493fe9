/*
 * A two-argument suspend lambda that sends the Unit.a value to the collector it was created with,
 * once, and then finishes with Unit.a. invoke gets a fresh instance from create, which copies the
 * collector in, and starts it through invokeSuspend. label records the step: 0 before the send and
 * 1 after it, so a resumed run only returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmitUnitSuspend extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * Set only by create on the new instance; invokeSuspend casts it to FlowCollector.
     */
    private Object collector;
    private final int variant;
    int label;

    public EmitUnitSuspend(Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;

        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        CoroutineUtilsKt.throwOnFailure(result);
                        FlowCollector flowCollector = (FlowCollector) this.collector;
                        obj = Unit.a;
                        // Set before the send so that, if by() suspends, the later resume lands in
                        // the default branch instead of sending again.
                        this.label = 1;
                        // by() returns the suspension marker when the collector parks, and that
                        // marker is passed up; any other result means the send finished at once
                        // and Unit.a is returned.
                        if (flowCollector.by(obj, this) != coroutineSingletons)
                            return obj;
                        return coroutineSingletons;
                    // Resumed after a suspended send: rethrows any failure carried in result,
                    // otherwise reports completion.
                    default:
                        CoroutineUtilsKt.throwOnFailure(result);
                        return Unit.a;
                }
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        CoroutineUtilsKt.throwOnFailure(result);
                        FlowCollector flowCollector = (FlowCollector) this.collector;
                        obj = Unit.a;
                        this.label = 1;
                        if (flowCollector.by(obj, this) != coroutineSingletons)
                            return obj;
                        return coroutineSingletons;
                    default:
                        CoroutineUtilsKt.throwOnFailure(result);
                        return Unit.a;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Object emitOnce;

        switch (this.variant) {
            case 0:
                emitOnce = create((FlowCollector) obj, (Continuation) continuation);
                Unit unit = Unit.a;
                return ((EmitUnitSuspend) emitOnce).invokeSuspend(unit);
            default:
                emitOnce = create((FlowCollector) obj, (Continuation) continuation);
                Unit unit2 = Unit.a;
                return ((EmitUnitSuspend) emitOnce).invokeSuspend(unit2);
        }
    }

    @Override
    public final Continuation create(Object collector, Continuation continuation) {
        EmitUnitSuspend emitUnit;

        switch (this.variant) {
            case 0:
                emitUnit = new EmitUnitSuspend(continuation, 0);
                emitUnit.collector = collector;
                return emitUnit;
            default:
                // Any nonzero variant is copied as 1, so variant 5 yields a copy with variant 1.
                emitUnit = new EmitUnitSuspend(continuation, 1, null);
                emitUnit.collector = collector;
                return emitUnit;
        }
    }

    /**
     * The array argument is neither read nor stored; create passes null here.
     */
    public EmitUnitSuspend(Continuation continuation, int i, byte[] marker) {
        super(2, continuation);
        this.variant = i;
    }
}
