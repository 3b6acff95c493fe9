/*
 * Runs one SharingCallbacks operation that kind selects, turns its int result into a Status, and
 * sends that status back through the callback carried by the request. onResult runs the operation;
 * onFailure skips it. Both end in report, which picks the callback by casting request to the class
 * that matches kind. Because onResult and report switch on kind separately, a new kind needs a
 * case in both switches, and the request's class has to match the kind used in each.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * One provider call that ExternalSharingProviderImpl hands to its ShareClient: it runs the
 * SharingCallbacks operation the kind names and answers the request's status callback with the
 * result (kinds 0 deny, 1 accept, 2 cancel, 3 open, 4 setDownloadDirectory, 5 validatePin,
 * 6 shutdown, 7 updateAdvertisingOptions, 8 stopAdvertising, 9 stopListening,
 * 10 updateDiscoveryOptions, 11 stopDiscovery). Operations without a result answer 0;
 * validatePin answers 13, as in the lite binder.
 */
public final class DispatchTask implements OperationCallback {
    /**
     * Both switches cast this to the class that kind implies, so a request paired with the wrong
     * kind fails with ClassCastException before any status is sent.
     */
    private final AbstractParcelable request;
    /**
     * Any value outside 0 to 10, such as 12 or -1, takes both default branches, so it runs
     * stopDiscovery and answers through CallbackHolderThree's callback.
     */
    private final int kind;

    public DispatchTask(IExternalSharingProvider provider, AbstractParcelable request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onResult(Object listener) {
        // The listener handed in by the ShareClient is cast to SharingCallbacks, so a listener of
        // any other type throws here, before any operation runs.
        SharingCallbacks callbacks = (SharingCallbacks) listener;
        // Starts at 0 so that kinds 3, 4 and 9, whose operations return nothing, report status 0
        // without assigning it.
        int code = 0;
        switch (kind) {
            case 0:
                code = callbacks.deny(((ShareTargetStatusC) request).shareTarget);
                break;
            case 1:
                code = callbacks.accept(((ShareTargetStatusA) request).shareTarget);
                break;
            case 2:
                code = callbacks.cancel(((ShareTargetStatusB) request).shareTarget);
                break;
            case 3:
                callbacks.open(((ShareTargetStatusD) request).shareTarget);
                break;
            case 4:
                callbacks.setDownloadDirectory(((NamedCallback) request).name);
                break;
            case 5:
                ShareTargetIntArrayCallbacks pinRequest = (ShareTargetIntArrayCallbacks) request;
                callbacks.validatePin(pinRequest.shareTarget, pinRequest.progress);
                // The value validatePin returns, if any, is not read; the status comes from this
                // fixed assignment.
                code = 13;
                break;
            case 6:
                code = callbacks.shutdown();
                break;
            case 7:
                code = callbacks.updateAdvertisingOptions(((PayloadCallbacks) request).options);
                break;
            case 8:
                code = callbacks.stopAdvertising();
                break;
            case 9:
                callbacks.stopListening();
                break;
            case 10:
                code = callbacks.updateDiscoveryOptions(((ShareTargetRequest) request).options);
                break;
            default:
                code = callbacks.stopDiscovery();
                break;
        }
        // The operation's code becomes the status code; for example, cancel returning 13 is
        // reported as new Status(13).
        report(new Status(code));
    }

    @Override
    public void onFailure() {
        // Reports Status.c through the same callback and calls no SharingCallbacks operation.
        report(Status.c);
    }

    private void report(Status status) {
        StatusCallback2 callback;
        // Uses the same kind-to-class pairing as onResult, so each request is answered through the
        // callback of the class it was cast to there.
        switch (kind) {
            case 0: callback = ((ShareTargetStatusC) request).callback; break;
            case 1: callback = ((ShareTargetStatusA) request).callback; break;
            case 2: callback = ((ShareTargetStatusB) request).callback; break;
            case 3: callback = ((ShareTargetStatusD) request).callback; break;
            case 4: callback = ((NamedCallback) request).callback; break;
            case 5: callback = ((ShareTargetIntArrayCallbacks) request).callback; break;
            case 6: callback = ((CallbackHolderOne) request).callback; break;
            case 7: callback = ((PayloadCallbacks) request).callback; break;
            case 8: callback = ((CallbackHolderTwo) request).callback; break;
            case 9: callback = ((CallbackHolderFour) request).callback; break;
            case 10: callback = ((ShareTargetRequest) request).callback; break;
            default: callback = ((CallbackHolderThree) request).callback; break;
        }
        try {
            // Only RemoteException is caught; any other exception from the callback propagates to
            // the caller of onResult or onFailure.
            callback.onResult(status);
        } catch (RemoteException e) {
            // The host is gone; there is no one left to tell.
        }
    }
}
