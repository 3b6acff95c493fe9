/*
 * Coroutine that streams transfer updates from an ActorChannel to a TransferUpdateCollector for
 * one endpoint. It wraps the channel in eau, merges it with the session, throttles and wraps the
 * result through SharedHelpers, then collects it; label 1 marks the suspension inside collect, and
 * resuming there just returns doq.a.
 */
package unnamed;

final class TransferUpdateJob extends dqu implements Continuation2 {
    final String endpointId;
    int label;
    final NsdSendProvider owner;
    final SendEvent session;
    final ActorChannel source;
    public TransferUpdateJob(ActorChannel source, SendEvent session, NsdSendProvider owner, String endpointId, dqd continuation) {
        super(2, continuation);
        this.source = source;
        this.session = session;
        this.owner = owner;
        this.endpointId = endpointId;
    }
    @Override
    public final Object a(Object p1, Object p2) {
        dqd continuation = c((dwn)p1, (dqd)p2);
        doq unit = doq.a;
        return ((TransferUpdateJob)continuation).b(unit);
    }
    @Override
    public final Object b(Object value) {
        Object suspended = dqj.COROUTINE_SUSPENDED;
        if (label != 0) {
            cqn.aN(value);
        } else {
            cqn.aN(value);
            eau channelFlow = new eau(source);
            NsdSendProvider provider = owner;
            eay flow = SharedHelpers.wrapFlow(SharedHelpers.throttleFlow(new MergedFlow(channelFlow, session, 1)));
            TransferUpdateCollector collector = new TransferUpdateCollector(session, provider, endpointId);
            label = 1;
            if (flow.a(collector, this) == suspended) {
                return suspended;
            }
        }
        return doq.a;
    }
    @Override
    public final dqd c(Object value, dqd continuation) {
        // Each start gets a new job with the same channel, session, owner and endpoint, so label
        // begins at zero.
        return new TransferUpdateJob(source, session, owner, endpointId, continuation);
    }
}
