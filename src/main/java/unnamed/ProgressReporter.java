/*
 * Turns each bytes-read count into a percentage and writes it into the transfer's status. a copies
 * the count into a fresh instance via c. b computes the percentage, logs it, and calls
 * updateTransferStatus with a ProgressUpdater carrying the percentage and the shared dsz handle.
 * Once stateLabel is 1, a resume only returns.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class ProgressReporter extends dqu implements dsc {
    int stateLabel;
    long bytesRead;
    final long totalBytes;
    final ReceiveProvider manager;
    final long transferId;
    final dsz handle;

    public ProgressReporter(long totalBytes, ReceiveProvider manager, long transferId, dsz handle, dqd continuation) {
        super(2, continuation);
        this.totalBytes = totalBytes;
        this.manager = manager;
        this.transferId = transferId;
        this.handle = handle;
    }

    @Override
    public final Object a(Object bytesRead, Object continuation) {
        long longValue = ((Number) bytesRead).longValue();
        ProgressReporter reporter = (ProgressReporter) this.c(longValue, (dqd) continuation);
        doq unit = doq.a;
        return reporter.b(unit);
    }

    @Override
    public final Object b(Object obj) {
        Object coroutineSuspended = dqj.COROUTINE_SUSPENDED;
        if (this.stateLabel != 0) {
            cqn.aN(obj);
            return doq.a;
        }
        cqn.aN(obj);
        long bytesRead = this.bytesRead;
        long totalBytes = this.totalBytes;
        float progress;
        // BigDecimal keeps the division at scale 0 and rounds half-even. Example: 512 of 2048
        // gives 51200/2048 = 25, and 1 of 3 gives 100/3 → 33. A zero or negative total reports 100
        // instead of dividing.
        if (totalBytes > 0) {
            progress = dsr.n(BigDecimal.valueOf(bytesRead).multiply(new BigDecimal(100)).divide(new BigDecimal(totalBytes), RoundingMode.HALF_EVEN).floatValue());
        } else {
            progress = 100.0f;
        }
        cmf log = ReceiveProvider.logger.b().I(676);
        log.A("Transfer update: bytesRead=%d, totalBytes=%d, progress=%f", new Long(bytesRead), new Long(totalBytes), new Float(progress));
        ReceiveProvider provider = this.manager;
        long id = this.transferId;
        dsz handle = this.handle;
        ProgressUpdater progressUpdater = new ProgressUpdater(progress, handle);
        // Set before the call so that a resume after suspension skips straight to the return
        // without recomputing or re-sending.
        this.stateLabel = 1;
        if (provider.updateTransferStatus(id, 1_005, progressUpdater, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return doq.a;
    }

    @Override
    public final dqd c(Object bytesRead, dqd continuation) {
        // Each count gets its own instance, so concurrent updates do not overwrite bytesRead.
        ProgressReporter reporter = new ProgressReporter(this.totalBytes, this.manager, this.transferId, this.handle, continuation);
        reporter.bytesRead = ((Number) bytesRead).longValue();
        return reporter;
    }
}
