/*
 * Passes transfer updates on to a remote ITransferUpdateCallback held by the request given as
 * delegate. The kind decides which request type the delegate is cast to. Kind 0 means the
 * startListening request, kind 1 the startAdvertising request, and any other kind the send
 * request. Each branch copies the target and metadata into a ViewWrapper and sends the result as a
 * TransferPayload. A RemoteException is logged with a message naming the operation and then
 * swallowed, and a null updateCallback drops the update.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class TransferUpdateCallback implements TransferEventListener {
    /**
     * Must match the delegate's runtime type; a mismatch makes the cast throw ClassCastException,
     * which the RemoteException handlers do not catch.
     */
    private final int kind;
    public final AbstractParcelable delegate;

    public TransferUpdateCallback(AbstractParcelable delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onTransferUpdate(ShareTarget target, TransferMetadata metadata) {
        int i = this.kind;
        // Kinds other than 0 and 1, such as the 2 that CallbackTask uses for send, take the
        // NamedShareTargetCallbacks branch.
        if (i != 0) {
            AbstractParcelable delegate = this.delegate;
            if (i != 1) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The callback is read at each update, not stored, so later updates see the
                    // request's current callback.
                    ITransferUpdateCallback transferCallback = ((NamedShareTargetCallbacks) delegate).updateCallback;
                    if (transferCallback != null) {
                        ViewWrapper builder = new ViewWrapper((byte[]) null, (short[]) null);
                        builder.setTarget(target);
                        builder.setMetadata(metadata);
                        transferCallback.onTransferUpdate((TransferPayload) builder.target);
                        return;
                    }
                } catch (RemoteException e) {
                    ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e).withSiteId(161)).log("send transfer update callback failed");
                    return;
                }
            } else {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ITransferUpdateCallback transferCallback = ((SharePayloadCallbacks) delegate).updateCallback;
                    if (transferCallback != null) {
                        ViewWrapper builder2 = new ViewWrapper((byte[]) null, (short[]) null);
                        builder2.setTarget(target);
                        builder2.setMetadata(metadata);
                        transferCallback.onTransferUpdate((TransferPayload) builder2.target);
                        return;
                    }
                } catch (RemoteException e2) {
                    ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e2).withSiteId(165)).log("startAdvertising transfer update callback failed");
                    return;
                }
            }
        } else {
            AbstractParcelable delegate = this.delegate;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Kind 0 reads the callback from the NamedPayloadCallbacks created for
                // startListening.
                ITransferUpdateCallback transferCallback = ((NamedPayloadCallbacks) delegate).updateCallback;
                if (transferCallback != null) {
                    ViewWrapper builder3 = new ViewWrapper((byte[]) null, (short[]) null);
                    builder3.setTarget(target);
                    builder3.setMetadata(metadata);
                    transferCallback.onTransferUpdate((TransferPayload) builder3.target);
                }
            } catch (RemoteException e3) {
                ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e3).withSiteId(168)).log("startListening transfer update callback failed");
                return;
            }
        }
    }
}
