/*
 * Forwards transfer updates for one operation to the app's ITransferUpdateCallback and keeps
 * ShareManager's tracked targets in step. Variant 0 reads updateCallback from
 * NamedPayloadCallbacks, 1 from SharePayloadCallbacks, and any other value from
 * NamedShareTargetCallbacks. The listening and advertising branches track the target when m is
 * true, and otherwise untrack it when e is true. The send branch only untracks, on e. If the app
 * callback throws RemoteException, the owning ShareOperationResultCallback's onFailure runs.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class ShareTransferListener implements TransferEventListener {
    private final int variant;

    public ShareTransferListener(ShareOperationResultCallback owner, ShareClient client, AbstractParcelable payload,
                                 int variant) {
        this.variant = variant;
        this.owner = owner;
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final void onTransferUpdate(ShareTarget shareTarget, TransferMetadata transferMetadata) {
        int variant = this.variant;
        if (variant != 0) {
            AbstractParcelable payload = this.payload;
            if (variant != 1) {
                // This branch only untracks. send already tracked the target before
                // dispatching, so there is nothing to add here.
                if (transferMetadata.e) {
                    // This is the client captured at dispatch, not the provider's current one.
                    ShareClient client = this.client;
                    ShareManager.getInstance().untrackTarget(shareTarget, client);
                }
                try {
                    // lets the compiler accept the RemoteException handler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ITransferUpdateCallback updateCallback = ((NamedShareTargetCallbacks) payload).updateCallback;
                    // The (byte[], short[]) overload is paired with the TransferPayload cast
                    // below. All three branches use it.
                    ViewWrapper builder = new ViewWrapper((byte[]) null, (short[]) null);
                    builder.setTarget(shareTarget);
                    builder.setMetadata(transferMetadata);
                    updateCallback.onTransferUpdate((TransferPayload) builder.target);
                } catch (RemoteException e) {
                    ((ShareOperationResultCallback) this.owner).onFailure();
                }
            } else {
                ShareClient client = this.client;
                // m is checked before e, so an update with both true tracks the target rather than
                // untracking it.
                boolean metadataFlag = transferMetadata.m;
                if (metadataFlag) {
                    ShareManager.getInstance().trackTarget(shareTarget, client);
                } else if (transferMetadata.e) {
                    ShareManager.getInstance().untrackTarget(shareTarget, client);
                }

                try {
                    // lets the compiler accept the RemoteException handler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ITransferUpdateCallback updateCallback = ((SharePayloadCallbacks) payload).updateCallback;
                    ViewWrapper builder = new ViewWrapper((byte[]) null, (short[]) null);
                    builder.setTarget(shareTarget);
                    builder.setMetadata(transferMetadata);
                    updateCallback.onTransferUpdate((TransferPayload) builder.target);
                } catch (RemoteException e) {
                    ((ShareOperationResultCallback) this.owner).onFailure();
                }
            }
        } else {
            AbstractParcelable payload = this.payload;
            ShareClient client = this.client;
            boolean metadataFlag = transferMetadata.m;
            if (metadataFlag) {
                // Tracking happens before the app is told, so ShareManager already knows the
                // target when the callback runs.
                ShareManager.getInstance().trackTarget(shareTarget, client);
            } else if (transferMetadata.e) {
                ShareManager.getInstance().untrackTarget(shareTarget, client);
            }

            try {
                // lets the compiler accept the RemoteException handler
                if (false) {
                    throw (RemoteException) null;
                }
                ITransferUpdateCallback updateCallback = ((NamedPayloadCallbacks) payload).updateCallback;
                ViewWrapper builder = new ViewWrapper((byte[]) null, (short[]) null);
                builder.setTarget(shareTarget);
                builder.setMetadata(transferMetadata);
                updateCallback.onTransferUpdate((TransferPayload) builder.target);
            } catch (RemoteException e) {
                ((ShareOperationResultCallback) this.owner).onFailure();
            }
        }
    }

    /**
     * Declared as Object but always a ShareOperationResultCallback, because the constructor
     * accepts only that type, so the casts in the catch blocks hold.
     */
    public final Object owner;
    public final ShareClient client;
    public final AbstractParcelable payload;
}
