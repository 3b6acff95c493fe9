/*
 * Coroutine body that accepts an incoming transfer once the request arrives as an Endpoint. It
 * first asks the active-transfers map to move the pending transfer from NOT_ACCEPTED to ACCEPTED.
 * If that fails, it answers status 500 and stops. Otherwise it applies status 1005 and replies
 * through the responder with a dictionary naming this receiver and device model. It then either
 * updates the status to 1007, or finishes the transfer and notifies the tracker. label records
 * which suspending call to resume after, and invoke always builds a fresh copy through create, so
 * request is set before the body runs.
 */
package unnamed;

import android.os.Build;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class AcceptIncomingSuspendLambda extends CoroutineImpl implements SuspendPredicate2
{
    /**
     * Resume point: 0 start, 1 after status 1005, 2 after finishTransfer, 3 after the tracker
     * notice, 4 after status 1007.
     */
    int label;
    /**
     * Endpoint passed to invoke; create stores it, and only the label 0 branch reads it.
     */
    Object request;
    final ReceiveManager owner;
    final String receiverName;
    final TransferId pending;
    final long requestId;
    final ResponseListener responder;
    final AskParams response;

    public AcceptIncomingSuspendLambda(ReceiveManager ReceiveManagerthis, TransferId TransferId, ResponseListener ResponseListenerresponder, String s, AskParams AskParamsresponse, long l, Continuation continuation)
    {
        super(2, continuation);
        owner = ReceiveManagerthis;
        pending = TransferId;
        responder = ResponseListenerresponder;
        receiverName = s;
        response = AskParamsresponse;
        requestId = l;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        accepted:
        {
            // Resume dispatch: label 1 falls through to building the reply, label 2 breaks out to
            // the tracker notice, and any other nonzero label (3 or 4) means the last call has
            // finished, so the body ends.
            if (i != 0)
            {
                if (i != 1)
                {
                    if (i != 2)
                    {
                        KotlinHelpers.throwOnFailure(obj);
                        return Unit.a;
                    }
                    KotlinHelpers.throwOnFailure(obj);
                    break accepted;
                }
                KotlinHelpers.throwOnFailure(obj);
            }
            else
            {
                KotlinHelpers.throwOnFailure(obj);

                Endpoint request = (Endpoint) this.request;
                // A false result from replace is logged as the pending not being found and ends
                // the body after a 500 reply, so nothing below runs for it.
                if (!owner.getActiveTransfers().replace(pending, AcceptanceState.NOT_ACCEPTED,
                                                        AcceptanceState.ACCEPTED)) {
                    AppLogger logger = ReceiveManager.logger;
                    ((LogApi) logger.atWarning().withSiteId(372)).logFormatted("Pending %s not found. Cannot accept incoming transfer.",
                                                   pending);
                    if (FeatureFlags.verboseLoggingEnabled())
                        ((LogApi) logger.atDebug().withSiteId(373)).log("ASK response status: 500");
                    responder.onStatus(500);
                    return Unit.a;
                }

                long transferId = request.id;
                SwitchFunction switchfunction = new SwitchFunction(7);
                // label is set before the call so that a suspension resumes at the reply-building
                // code below.
                label = 1;

                if (owner.applyTransferStatus(transferId, 1005, switchfunction, this) == coroutinesingletons)
                    return coroutinesingletons;
            }

            // Reply body carries this receiver's name and the device model from Build.MODEL.
            Dictionary dictionary = new Dictionary();
            dictionary.put("ReceiverComputerName", receiverName);
            dictionary.put("ReceiverModelName", Build.MODEL);

            if (FeatureFlags.verboseLoggingEnabled()) {
                AppLogger logger = ReceiveManager.logger;
                ((LogApi) logger.atDebug().withSiteId(370)).log("ASK response status: 200");
                ((LogApi) logger.atDebug().withSiteId(371)).logFormatted("ASK response body: %s", dictionary.serialize());
            }
            responder.onResponse(dictionary);

            ShareContent content = response.content;
            // Any entry in allAttachments ends the body right after the reply; the steps below run
            // only when it is empty.
            if (!content.allAttachments.isEmpty())
                return Unit.a;

            // With no url attachments the status becomes 1007 and the body ends; otherwise
            // finishTransfer runs with an empty map and control falls out of the block to the
            // tracker.
            if (content.urlAttachments.isEmpty()) {
                long requestIdw = requestId;
                label = 4;

                if (ReceiveManager.updateTransferStatus(owner, requestIdw, 1007, this) == coroutinesingletons)
                    return coroutinesingletons;
                return Unit.a;
            }

            TransferId pendingw = pending;
            label = 2;
            if (owner.finishTransfer(pendingw, MapConstants.EMPTY, this) == coroutinesingletons)
                return coroutinesingletons;
        }

        // Reached directly after finishTransfer or on resume at label 2; the tracker is told the
        // pending key.
        String pendingKey = pending.key();
        label = 3;
        if (owner.transferTracker.onTransferAccepted(pendingKey, this) == coroutinesingletons)
            return coroutinesingletons;

        return Unit.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        // Each call gets a new instance with the same captured values, so separate invocations
        // never share label or request.
        AcceptIncomingSuspendLambda acceptIncomingSuspendLambda = new AcceptIncomingSuspendLambda(owner, pending, responder, receiverName, response, requestId, continuation);
        acceptIncomingSuspendLambda.request = obj;
        return acceptIncomingSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Endpoint endpoint = (Endpoint)obj;
        Continuation continuation = (Continuation)obj1;
        Continuation continuation1 = create(endpoint, continuation);
        Unit unit = Unit.a;
        return ((AcceptIncomingSuspendLambda)continuation1).invokeSuspend(unit);
    }
}
