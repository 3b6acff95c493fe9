/*
 * A suspendable three-argument step that sends one TransferUpdateEvent to a collector and then
 * returns a Boolean that is false when the event's metadata flag e is set.
 */
package unnamed;

public final class TransferUpdateFilter extends dqu implements dsd {
    int label;
    Object event;
    // Holds the collector until the first emit, then the emitted event across the suspension.
    private Object collector;

    public TransferUpdateFilter(dqd continuation) {
        super(3, continuation);
    }

    @Override
    public final Object a(Object flowCollector, Object obj, Object continuation) {
        // Each call builds a fresh instance, so label and the stored values are never shared
        // between events.
        eaz flowCollector2 = (eaz) flowCollector;
        TransferUpdateEvent transferUpdateEvent = (TransferUpdateEvent) obj;
        TransferUpdateFilter transferUpdateFilter = new TransferUpdateFilter((dqd) continuation);
        transferUpdateFilter.collector = flowCollector2;
        transferUpdateFilter.event = transferUpdateEvent;
        return transferUpdateFilter.b(doq.a);
    }

    @Override
    public final Object b(Object obj) {
        TransferUpdateEvent transferUpdateEvent;
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        // A non-zero label means this is a resumption after the collector suspended, so the emit
        // is not repeated.
        if (this.label != 0) {
            transferUpdateEvent = (TransferUpdateEvent) this.collector;
            cqn.aN(obj);
        } else {
            cqn.aN(obj);
            eaz flowCollector = (eaz) this.collector;
            TransferUpdateEvent transferUpdateEvent2 = (TransferUpdateEvent) this.event;
            this.collector = transferUpdateEvent2;
            // label is set before cp so that a resumption after suspension takes the other branch.
            this.label = 1;
            if (flowCollector.cp(transferUpdateEvent2, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            transferUpdateEvent = transferUpdateEvent2;
        }
        // Emission always happens before the check, so an event with e set still reaches the
        // collector before false is returned.
        return Boolean.valueOf(!transferUpdateEvent.transferMetadata.e);
    }
}
