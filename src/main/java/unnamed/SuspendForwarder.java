/*
 * A two-argument suspend function that, given a FlowCollector, emits a single Unit to it and
 * completes. invoke builds a fresh instance through create, holding that collector, and starts it,
 * so the instance invoke is called on only serves as a template. The label field lets a run that
 * suspended inside emit finish when it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendForwarder extends SuspendLambda implements Function2 {
    int label;
    private Object collector;
    // Selects which forwarder variant this instance builds.
    private final int variant;

    public SuspendForwarder(Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variant branches here and below run the same steps; the variant only decides which
        // constructor create uses.
        if (this.variant != 0) {
            Continuation create = create((FlowCollector) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            return ((SuspendForwarder) create).invokeSuspend(unit);
        }
        Continuation create = create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((SuspendForwarder) create).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.variant != 0) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (this.label != 0) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                CoroutineUtils.throwOnFailure(obj);
                FlowCollector flowCollector = (FlowCollector) this.collector;
                Unit unit = Unit.INSTANCE;
                // label is set before emit so that, if emit suspends, the resumed call takes the
                // label != 0 branch, only rethrows a failure result and returns Unit without
                // emitting again.
                this.label = 1;
                if (flowCollector.emit(unit, this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label != 0) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            FlowCollector flowCollector = (FlowCollector) this.collector;
            Unit unit = Unit.INSTANCE;
            this.label = 1;
            if (flowCollector.emit(unit, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero variant is copied as 1, so variant 5 yields a copy with variant 1.
        if (this.variant != 0) {
            SuspendForwarder suspendForwarder = new SuspendForwarder(continuation, 1, null);
            suspendForwarder.collector = obj;
            return suspendForwarder;
        }
        SuspendForwarder suspendForwarder = new SuspendForwarder(continuation, 0);
        suspendForwarder.collector = obj;
        return suspendForwarder;
    }

    /**
     * The marker argument is ignored; this constructor sets the same fields as the two-argument
     * one.
     */
    public SuspendForwarder(Continuation continuation, int variant, byte[] marker) {
        super(2, continuation);
        this.variant = variant;
    }
}
