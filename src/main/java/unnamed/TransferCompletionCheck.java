/*
 * A three-argument suspend predicate that forwards a transfer update event to the collector and
 * then answers whether to keep going: true while the event's transferMetadata.e is false, and
 * false once it is true. Each invoke call builds a fresh instance holding the collector and the
 * event.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferCompletionCheck extends CoroutineImpl implements SuspendPredicate {
    int label;

    Object item;

    /**
     * Holds the collector until the send starts, then is overwritten with the event so the event
     * is still reachable after a resume.
     */
    private Object saved;

    public TransferCompletionCheck(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransferUpdateEvent2 transferUpdateEvent;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (label) {
            case 0:
                CoroutineUtilsKt.throwOnFailure(result);
                FlowCollector collector = (FlowCollector) saved;
                Object argument = item;
                // Must happen before by(): on resume the default branch reads the event back from
                // saved, since the local variables are gone.
                saved = argument;
                label = 1;
                if (collector.by(argument, this) == coroutineSingletons)
                    return coroutineSingletons;
                transferUpdateEvent = (TransferUpdateEvent2) argument;
                break;
            default:
                transferUpdateEvent = (TransferUpdateEvent2) saved;
                CoroutineUtilsKt.throwOnFailure(result);
                break;
        }

        // Example: an event whose metadata has e equal to true yields false. The boolean is boxed
        // and returned as the Object result.
        return !transferUpdateEvent.transferMetadata.e;
    }

    @Override
    public final Object invoke(Object collector, Object transferEvent, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        TransferUpdateEvent2 updateEvent = (TransferUpdateEvent2) transferEvent;
        Continuation checkCompleted = (Continuation) continuation;

        TransferCompletionCheck transferCompletionCheck = new TransferCompletionCheck(checkCompleted);
        transferCompletionCheck.saved = flowCollector;
        transferCompletionCheck.item = updateEvent;

        Object result = transferCompletionCheck.invokeSuspend(Unit.a);

        return result;

    }
}
