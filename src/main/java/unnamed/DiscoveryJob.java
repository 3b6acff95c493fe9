/*
 * Runs a discovery job for one job id as a resumable coroutine state machine, where label records
 * the suspension point and result holds the coroutine scope between resumptions. After logging the
 * start it either runs the owner's discover loop once, when ConfigFlags.k() is true, or alternates
 * the discover loop and the keep-alive loop for as long as CoroutineBuilders.z accepts the scope,
 * and returns doq.a when done.
 */
package unnamed;

final class DiscoveryJob extends dqu implements Continuation2 {
    final NsdSendProvider owner;
    final long jobId;
    int label;
    final Backoff listener;
    private Object result;
    final TargetInfo scope;
    public DiscoveryJob(long jobId, NsdSendProvider owner, TargetInfo scope, Backoff listener, dqd continuation) {
        super(2, continuation);
        this.jobId = jobId;
        this.owner = owner;
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public final Object a(Object p1, Object p2) {
        dqd continuation = c((dwn)p1, (dqd)p2);
        doq unit = doq.a;
        return ((DiscoveryJob)continuation).b(unit);
    }
    @Override
    public final Object b(Object value) {
        Object suspended = dqj.COROUTINE_SUSPENDED;
        int label = this.label;
        dwn coroutineScope;
        // Label 1 resumes from the single discover-loop run and finishes; label 2 resumes after a
        // discover loop and goes on to keep-alive; label 3 resumes after keep-alive and falls into
        // the loop check.
        if (label != 0) {
            if (label == 1) {
                cqn.aN(value);
                return doq.a;
            }
            coroutineScope = (dwn)result;
            if (label != 2) {
                cqn.aN(value);
            } else {
                cqn.aN(value);
                result = coroutineScope;
                this.label = 3;
                LogTag logTag = NsdSendProvider.log;
                if (owner.runKeepAliveLoop(jobId, scope, listener, this) == suspended) {
                    return suspended;
                }
            }
        } else {
            cqn.aN(value);
            coroutineScope = (dwn)result;
            ((LogBuilder)NsdSendProvider.log.d().I(492)).q("Starting discovery job for %s", jobId);
            // With this flag set the job runs the discover loop once and never enters keep-alive.
            if (ConfigFlags.k()) {
                NsdSendProvider provider = owner;
                long id = jobId;
                TargetInfo targetInfo = scope;
                Backoff backoff = listener;
                this.label = 1;
                if (provider.runDiscoverLoop(id, targetInfo, backoff, this) == suspended) {
                    return suspended;
                }
                return doq.a;
            }
        }

        // Each round saves the scope and the next label before each call, so a suspended call
        // resumes at the right step.
        while (CoroutineBuilders.z(coroutineScope)) {
            NsdSendProvider provider = owner;
            long id = jobId;
            TargetInfo targetInfo = scope;
            Backoff backoff = listener;
            result = coroutineScope;
            this.label = 2;
            LogTag logTag = NsdSendProvider.log;
            if (provider.runDiscoverLoop(id, targetInfo, backoff, this) == suspended) {
                return suspended;
            }
            result = coroutineScope;
            this.label = 3;
            LogTag logTagAgain = NsdSendProvider.log;
            if (provider.runKeepAliveLoop(jobId, scope, listener, this) == suspended) {
                return suspended;
            }
        }
        return doq.a;
    }

    @Override
    public final dqd c(Object value, dqd continuation) {
        DiscoveryJob job = new DiscoveryJob(jobId, owner, scope, listener, continuation);
        job.result = value;
        return job;
    }
}
