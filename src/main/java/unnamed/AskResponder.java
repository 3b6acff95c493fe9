/*
 * Answers an ASK request for a ShareTarget. It first marks the pending transfer as accepted,
 * refusing with HTTP 500 if it is not pending. It then updates the target's status and writes a
 * JSON body naming this computer and device model. If that write fails, it reports the status and
 * ends the transfer on the HTTP server. Otherwise the session's content decides what follows: real
 * attachments stop here, URL-only sessions are finished and then ended, and anything else only
 * reports status. stateLabel records the step to resume at whenever a called function suspends.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.io.IOException;
import java.net.Inet6Address;

final class AskResponder extends dqu implements Function2 {
    /**
     * Steps 1, 2, 4 and 6 follow a suspending call in the main flow; 3 and 5 follow the two
     * endTransfer calls.
     */
    int stateLabel;
    Object pendingTarget;
    final ReceiveProvider manager;
    final DestinationDir transferId;
    final ResponseWriter responder;
    final String computerName;
    final TargetIdentifier address;
    final ShareContent session;
    /**
     * Passed as the id argument to reportStatusToOthers when the session has no URL attachments.
     */
    final long timeoutMillis;

    public AskResponder(ReceiveProvider manager, DestinationDir transferId, ResponseWriter responder, String computerName, TargetIdentifier targetIdentifier, ShareContent session, long timeoutMillis, dqd continuation) {
        super(2, continuation);
        this.manager = manager;
        this.transferId = transferId;
        this.responder = responder;
        this.computerName = computerName;
        this.address = targetIdentifier;
        this.session = session;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object a(Object pendingTarget, Object continuation) {
        // Copies every captured field into a new instance with the ShareTarget as pendingTarget,
        // then runs it from step 0.
        AskResponder responder2 = (AskResponder) this.c((ShareTarget) pendingTarget, (dqd) continuation);
        doq unit = doq.a;
        return responder2.b(unit);
    }

    @Override
    public final Object b(Object result) {
        Object coroutineSuspended = dqj.COROUTINE_SUSPENDED;
        // resumes the state machine at the step recorded in stateLabel
        int label = this.stateLabel;
        closeAfterFinish: {
            closeAfterFailure: {
                ShareTarget shareTarget;
                // Resume map: 1 carries on to write the body, 2 jumps to the failure close, 4 to
                // the finish close, and any other value (3, 5, 6) is a final step that just
                // returns.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label == 4) {
                                cqn.aN(result);
                                break closeAfterFinish;
                            }
                            cqn.aN(result);
                            return doq.a;
                        }
                        cqn.aN(result);
                        break closeAfterFailure;
                    }
                    shareTarget = (ShareTarget) this.pendingTarget;
                    cqn.aN(result);
                } else {
                    cqn.aN(result);
                    shareTarget = (ShareTarget) this.pendingTarget;
                    ReceiveProvider manager = this.manager;
                    DestinationDir transferId = this.transferId;
                    // Map.replace succeeds only if the key is currently mapped to NOT_ACCEPTED. A
                    // missing entry or any other state gets HTTP 500, and none of the later steps
                    // run.
                    boolean b = manager.getActiveTransfers().replace(transferId, TransferState.NOT_ACCEPTED, TransferState.ACCEPTED);
                    if (!b) {
                        cly logger = ReceiveProvider.logger;
                        cmf log = logger.g().I(665);
                        log.r("Pending %s not found. Cannot accept incoming transfer.", transferId);
                        if (ConfigFlags.isDebugLoggingEnabled()) {
                            cmf debugLog = logger.d().I(666);
                            debugLog.o("ASK response status: 500");
                        }
                        this.responder.sendStatus(500);
                        return doq.a;
                    }
                    long targetId = shareTarget.a_2;
                    MeterAction statusAction = new MeterAction(19);
                    // The target is stored in the field before suspending because locals do not
                    // survive b returning; step 1 reads it back from there.
                    this.pendingTarget = shareTarget;
                    this.stateLabel = 1;
                    if (manager.updateTransferStatus(targetId, 1_005, statusAction, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                // Built after the status update, so the sender only sees the reply once the
                // transfer is marked in the status.
                ResponseBody responseBody = new ResponseBody();
                responseBody.put("ReceiverComputerName", computerName);
                responseBody.put("ReceiverModelName", Build.MODEL);
                if (ConfigFlags.isDebugLoggingEnabled()) {
                    cly logger = ReceiveProvider.logger;
                    cmf debugLog = logger.d().I(663);
                    debugLog.o("ASK response status: 200");
                    cmf contentLog = logger.d().I(664);
                    contentLog.r("ASK response body: %s", responseBody.toJson());
                }
                try {
                    // the callee declares no checked exception; this lets the handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    this.responder.writeBody(responseBody);
                } catch (IOException ioException) {
                    cmf log = ReceiveProvider.logger.g().g(ioException).I(662);
                    log.o("Failed to send ASK response");
                    ReceiveProvider manager2 = this.manager;
                    long id = shareTarget.a_2;
                    // Later steps no longer need the target, so the reference is dropped before
                    // suspending.
                    this.pendingTarget = null;
                    this.stateLabel = 2;
                    // A failed write still reports status and then ends the transfer, via step 2
                    // or directly through the break.
                    if (ReceiveProvider.reportStatusToOthers(manager2, id, 1_007, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break closeAfterFailure;
                }
                ShareContent session = this.session;
                // Sessions with real, non-placeholder attachments return here without ending the
                // transfer. Only placeholder-only or attachment-free sessions continue.
                if (!session.allPlaceholders && !session.attachments.isEmpty()) {
                    return doq.a;
                }
                boolean isEmpty = session.urlAttachments.isEmpty();
                ReceiveProvider manager3 = this.manager;
                if (!isEmpty) {
                    DestinationDir transferId2 = this.transferId;
                    this.pendingTarget = null;
                    this.stateLabel = 4;
                    // Step 4 leads to the finish close, which ends the transfer on the HTTP server
                    // as step 5.
                    if (manager3.finishTransfer(transferId2, dpf.a, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break closeAfterFinish;
                }
                long id2 = this.timeoutMillis;
                this.pendingTarget = null;
                this.stateLabel = 6;
                if (ReceiveProvider.reportStatusToOthers(manager3, id2, 1_007, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return doq.a;
            }
            // Failure close: converts the sender's TargetIdentifier to an Inet6Address and asks
            // the HTTP server to end this transfer id.
            ReceiveProvider manager4 = this.manager;
            DestinationDir transferId3 = this.transferId;
            TargetIdentifier in = this.address;
            String value = transferId3.getTransferId();
            Inet6Address inetAddress = MimeUtils.toInet6Address(in);
            this.stateLabel = 3;
            if (manager4.httpServer.endTransfer(value, inetAddress, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
            return doq.a;
        }
        // Finish close after finishTransfer: it makes the same endTransfer call as the failure
        // path, recorded as step 5.
        ReceiveProvider manager5 = this.manager;
        DestinationDir transferId4 = this.transferId;
        TargetIdentifier in2 = this.address;
        String value2 = transferId4.getTransferId();
        Inet6Address inetAddress2 = MimeUtils.toInet6Address(in2);
        this.stateLabel = 5;
        if (manager5.httpServer.endTransfer(value2, inetAddress2, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return doq.a;
    }

    @Override
    public final dqd c(Object value, dqd continuation) {
        AskResponder responder = new AskResponder(this.manager, this.transferId, this.responder, this.computerName, this.address, this.session, this.timeoutMillis, continuation);
        responder.pendingTarget = value;
        return responder;
    }
}
