/*
 * Serves the provider interface on the receiving side of the binder. Each synchronized handler
 * reads the current ShareClient. When it is null, the handler answers through the request's
 * callback with a Status built from code 16. Otherwise it hands the client a DispatchTask or a
 * ShareOperationResultCallback, whose variant number selects the operation. The start handlers and
 * send first record state in the ShareManager singleton, and ShareOperationResultCallback rolls
 * that state back in onFailure or when b() of the returned Status is false. The stop handlers
 * clear their flag before dispatching. After disconnect nulls the client, every handler takes the
 * code 16 path.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.ExecutorService;

public final class ExternalSharingProviderImpl extends ExternalSharingProviderStub {
    public ExternalSharingProviderImpl(ShareClient client, ExecutorService executor) {
        this.client = client;
        this.executor = executor;
    }

    /**
     * Any RemoteException from the callback is dropped, so the handler still returns normally. A
     * null callback raises a NullPointerException, which is not caught.
     */
    public static final void notifyStatus(StatusCallback2 callback, Status status) {
        try {
            // lets the compiler accept the RemoteException handler
            if (false) {
                throw (RemoteException) null;
            }
            callback.onResult(status);
        } catch (RemoteException e) {
        }

    }

    @Override
    public final synchronized void accept(ShareTargetStatusA request) {
        // The client is read once into a local. Every handler and disconnect are synchronized on
        // this object, so the client cannot be cleared between the null check and dispatch.
        ShareClient client = this.client;
        if(client == null) {
            // Calls that arrive after disconnect, or with no client set, are answered here and
            // never dispatched.
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // The DispatchTask variant picks the operation and has no link to the binder transaction
        // code. For example, accept arrives as code 8 but runs as task 1.
        DispatchTask task = new DispatchTask(this, request, 1);
        client.dispatch(task);
    }

    @Override
    public final synchronized void cancel(ShareTargetStatusB request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Cancel arrives as code 10 and runs as task 2.
        DispatchTask task = new DispatchTask(this, request,2);
        client.dispatch(task);
    }

    @Override
    public final synchronized void deny(ShareTargetStatusC request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Deny arrives as code 9 and runs as task 0.
        DispatchTask task = new DispatchTask(this, request, 0);
        client.dispatch(task);
    }

    @Override
    public final synchronized void open(ShareTargetStatusD request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Open arrives as code 11 and runs as task 3.
        DispatchTask task = new DispatchTask(this, request, 3);
        client.dispatch(task);
    }

    /**
     * This needs a client that is not null, for example one that has not already been
     * disconnected. The client is removed from ShareManager before the field is cleared, because
     * clearing it first would lose the reference that removeClient needs.
     */
    public final synchronized void disconnect() {
        ShareManager manager = ShareManager.getInstance();
        ShareClient client = this.client;
        Preconditions.checkNotNull(client);
        manager.removeClient(client);
        this.client = null;
    }

    @Override
    public final synchronized void send(NamedShareTargetCallbacks request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        ShareManager manager = ShareManager.getInstance();
        // The target is tracked before dispatch. Variant 3 of ShareOperationResultCallback
        // untracks it on failure or when b() is false, and the transfer listener untracks it when
        // an update's e field is true.
        manager.trackTarget(request.shareTarget, client);

        // Variant 3 selects the send branch of ShareOperationResultCallback.
        ShareOperationResultCallback resultCallback =
                new ShareOperationResultCallback(this,request, client, 3);

        client.dispatch(resultCallback);
    }

    @Override
    public final synchronized void setDownloadDirectory(NamedCallback request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Arrives as code 12 and runs as task 4.
        DispatchTask task = new DispatchTask(this, request, 4);
        client.dispatch(task);
    }

    @Override
    public final synchronized void shutdown(CallbackHolderOne request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Arrives as code 13 and runs as task 6.
        DispatchTask task = new DispatchTask(this, request, 6);
        client.dispatch(task);
    }

    @Override
    public final synchronized void startAdvertising(SharePayloadCallbacks request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Advertising is marked on before the operation runs. Variant 1 sets it back off in
        // onFailure or when b() of the result is false.
        ShareManager.getInstance().setAdvertising(true, client);
        ShareOperationResultCallback resultCallback = new ShareOperationResultCallback(this,request,client,1);
        client.dispatch(resultCallback);
    }

    @Override
    public final synchronized void startDiscovery(ShareFileCallbacks request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Discovery is marked on before dispatch. Variant 2 turns it off again on failure or when
        // b() is false.
        ShareManager.getInstance().setDiscovering(true, client);
        ShareOperationResultCallback resultCallback = new ShareOperationResultCallback(this,request,client,2);

        client.dispatch(resultCallback);
    }

    @Override
    public final synchronized void startListening(NamedPayloadCallbacks request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Listening is marked on before dispatch. Variant 0 turns it off again in onFailure.
        ShareManager.getInstance().setListening(true, client);
        ShareOperationResultCallback resultCallback = new ShareOperationResultCallback(this,request,client,0);

        client.dispatch(resultCallback);
    }

    @Override
    public final synchronized void stopAdvertising(CallbackHolderTwo request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // The stop handlers clear the ShareManager flag before the stop task is dispatched, not
        // after it completes.
        ShareManager.getInstance().setAdvertising(false, client);

        // Arrives as code 6 and runs as task 8.
        DispatchTask task = new DispatchTask(this, request,8);
        client.dispatch(task);
    }

    @Override
    public final synchronized void stopDiscovery(CallbackHolderThree request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        ShareManager.getInstance().setDiscovering(false, client);
        // Arrives as code 3 and runs as task 11.
        DispatchTask task = new DispatchTask(this, request,11);

        client.dispatch(task);
    }

    @Override
    public final synchronized void stopListening(CallbackHolderFour request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        ShareManager.getInstance().setListening(false, client);
        // Arrives as code 16 and runs as task 9.
        DispatchTask task = new DispatchTask(this, request,9);

        client.dispatch(task);
    }

    @Override
    public final synchronized void updateAdvertisingOptions(PayloadCallbacks request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Arrives as code 5 and runs as task 7.
        DispatchTask task = new DispatchTask(this, request,7);

        client.dispatch(task);
    }

    @Override
    public final synchronized void updateDiscoveryOptions(ShareTargetRequest request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Arrives as code 2 and runs as task 10.
        DispatchTask task = new DispatchTask(this, request,10);

        client.dispatch(task);
    }

    @Override
    public final synchronized void validatePin(ShareTargetIntArrayCallbacks request) {
        ShareClient client = this.client;
        if(client == null) {
            ExternalSharingProviderImpl.notifyStatus(request.callback, new Status(16, null, null, null));
            return;
        }

        // Arrives as code 14 and runs as task 5.
        DispatchTask task = new DispatchTask(this, request,5);

        client.dispatch(task);
    }

    /**
     * The client becomes null after disconnect. It is read and written only inside synchronized
     * methods of this class.
     */
    private ShareClient client;
    public final ExecutorService executor;
}
