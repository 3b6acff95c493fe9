/*
 * Runs one start-style operation or send, and reports a Status to the request's callback. onResult
 * casts its argument to SharingCallbacks and calls the matching method. It passes either a
 * ShareTransferListener or a DiscoveryCallbackBridge that points back here, and builds a Status
 * from the int that method returns. When b() of that Status is false, the ShareManager change the
 * provider made before dispatch is undone. onFailure undoes it unconditionally and reports
 * Status.c. The listeners call onFailure when a later callback to the app throws RemoteException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Runs one dispatched operation against the SharingCallbacks object and reports the resulting
 * Status to the request's callback. Variant 0 comes from startListening, 1 from startAdvertising, 2
 * from startDiscovery and 3 from send. Each variant casts payload to the request type of
 * that method.
 */
final class ShareOperationResultCallback implements OperationCallback {
    /**
     * Only 0, 1 and 2 are tested, so every other value takes the send path.
     */
    private final int variant;

    public ShareOperationResultCallback(ExternalSharingProviderImpl provider, AbstractParcelable payload, ShareClient client,
                                        int variant) {
        this.variant = variant;
        this.payload = payload;
        this.client = client;
        this.provider = provider;
    }

    @Override
    public final void onResult(Object o) {
        int variant = this.variant;
        // The nested checks send variant 3, and any value outside 0 to 2, into the send branch.
        if (variant != 0) {
            AbstractParcelable payload;
            int value1;

            if(variant != 1) {
                payload = this.payload;
                if(variant != 2) {
                    // send gives the listener variant 2, the listener's number for send. This
                    // class numbers send 3, so the two classes use different numbers for the same
                    // operation.
                    value1 = ((SharingCallbacks) o).send(
                            ((NamedShareTargetCallbacks) payload).name,
                            ((NamedShareTargetCallbacks) payload).shareTarget,
                            new ShareTransferListener(this, this.client, payload, 2));

                    // The returned int becomes the status code, and the other Status fields stay
                    // null.
                    Status status1 = new Status(value1, null, null, null);
                    // When b() does not hold, undo the trackTarget that send made before
                    // dispatch, so a refused introduction leaves no tracked target.
                    if(!status1.b()) {
                        ShareManager.getInstance().untrackTarget(((NamedShareTargetCallbacks)payload).shareTarget, this.client);
                    }

                    ExternalSharingProviderImpl.notifyStatus(((NamedShareTargetCallbacks)payload).callback,status1);
                } else {
                    payload = this.payload;
                    // Discovery gets a DiscoveryCallbackBridge instead of a transfer listener, and
                    // its options come from the same request.
                    value1 = ((SharingCallbacks) o).startDiscovery(new DiscoveryCallbackBridge(this,(ShareFileCallbacks) payload), ((ShareFileCallbacks) payload).options);
                    Status status2 = new Status(value1, null, null, null);
                    // Rolls back the setDiscovering(true) made in startDiscovery.
                    if(!status2.b()) {
                        ShareManager.getInstance().setDiscovering(false, this.client);
                    }

                    ExternalSharingProviderImpl.notifyStatus(((ShareFileCallbacks)payload).callback,status2);
                }
            } else {
                payload = this.payload;
                // Advertising gives the listener variant 1, the same number it has in this class.
                value1 = ((SharingCallbacks) o).startAdvertising(((SharePayloadCallbacks) payload).options, new ShareTransferListener(this,this.client, payload,1));
                Status status3 = new Status(value1, null, null, null);
                // Rolls back the setAdvertising(true) made in startAdvertising.
                if(!status3.b()) {
                    ShareManager.getInstance().setAdvertising(false, this.client);
                }

                ExternalSharingProviderImpl.notifyStatus(((SharePayloadCallbacks)payload).callback,status3);
            }
        } else {
            AbstractParcelable payload = this.payload;

            ((SharingCallbacks) o).startListening(((NamedPayloadCallbacks) payload).name, new ShareTransferListener(this, this.client, payload, 0));
            // startListening only queues its command and returns nothing, so the status sent back is
            // built from code 0.
            Status status = new Status(0, null, null, null);
            // This rollback runs only if b() is false for a Status built from code 0.
            if(!status.b()) {
                ShareManager.getInstance().setListening(false, this.client);
            }

            ExternalSharingProviderImpl.notifyStatus(((NamedPayloadCallbacks)payload).callback,status);
        }
    }

    @Override
    public final void onFailure() {
        // Each branch undoes the ShareManager change for its variant and reports Status.c. It does
        // not depend on any returned code.
        int variant = this.variant;
        if(variant != 0) {
            if(variant != 1) {
                ShareClient client = this.client;
                if (variant != 2) {
                    AbstractParcelable payload = this.payload;
                    ShareManager manager = ShareManager.getInstance();
                    // The target and client here are the same pair that send passed to
                    // trackTarget.
                    manager.untrackTarget(((NamedShareTargetCallbacks) payload).shareTarget, client);
                    ExternalSharingProviderImpl.notifyStatus( ((NamedShareTargetCallbacks) payload).callback, Status.c);
                } else {
                    ShareManager manager = ShareManager.getInstance();
                    manager.setDiscovering(false, client);
                    ExternalSharingProviderImpl.notifyStatus( ((ShareFileCallbacks) this.payload).callback, Status.c);
                }
            } else {
                ShareClient client = this.client;
                ShareManager manager = ShareManager.getInstance();
                manager.setAdvertising(false, client);
                ExternalSharingProviderImpl.notifyStatus( ((SharePayloadCallbacks) this.payload).callback, Status.c);
            }
        } else {
            ShareClient client = this.client;
            ShareManager manager = ShareManager.getInstance();
            manager.setListening(false, client);
            ExternalSharingProviderImpl.notifyStatus(((NamedPayloadCallbacks)this.payload).callback, Status.c);
        }
    }

    /**
     * This is the client captured when the request arrived, so rollbacks still reach it after the
     * provider's field has been nulled by disconnect.
     */
    final ShareClient client;
    final AbstractParcelable payload;
    final ExternalSharingProviderImpl provider;
}
