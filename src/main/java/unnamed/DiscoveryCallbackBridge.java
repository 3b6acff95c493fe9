/*
 * Turns each discovery event on a ShareTarget into the parcelable that the app's
 * IShareTargetDiscoveredCallback expects, and forwards it there. Each handler builds a ViewWrapper
 * through the constructor overload chosen by the types of its null arguments, fills it through one
 * setter, and casts its target field to that event's parcelable type. The request supplies the app
 * callback, and the parent ShareOperationResultCallback is the only place errors go. For distance
 * changes the wrapper is built before the try block, so only the remote call is inside it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * Relays discovery events to the app's IShareTargetDiscoveredCallback. Every RemoteException goes
 * to the parent's onFailure. A parent created by startDiscovery has variant 2, so a failure there
 * turns discovery off and reports Status.c.
 */
final class DiscoveryCallbackBridge implements DiscoveryEventListener {
    /**
     * Both references are kept for the life of discovery, and every event reads discoveryCallback
     * from the request again.
     */
    public DiscoveryCallbackBridge(ShareOperationResultCallback parent, ShareFileCallbacks request) {
        this.request = request;
        this.parent = parent;
    }

    @Override
    public final void onShareTargetDiscovered(ShareTarget shareTarget) {
        try {
            // lets the compiler accept the RemoteException handler
            if (false) {
                throw (RemoteException) null;
            }
            IShareTargetDiscoveredCallback discoveryCallback = this.request.discoveryCallback;
            // The casts on the null arguments only pick a constructor. The cast of builder.target
            // on the next lines relies on the overload chosen here, so changing them can make that
            // cast fail.
            ViewWrapper builder = new ViewWrapper((byte[]) null, (char[]) null, (char[]) null);
            builder.setRemoteTarget(shareTarget);
            // If this remote call throws, the event is lost and onFailure runs. With a
            // startDiscovery parent, onFailure turns discovery off for the captured client.
            discoveryCallback.onShareTargetDiscovered((ShareTargetHolder) builder.target);
        } catch(RemoteException e) {
            this.parent.onFailure();
        }
    }

    @Override
    public final void onShareTargetDistanceChanged(ShareTarget shareTarget, int value, RangingData metaData) {
        // This wrapper is built outside the try block, so an exception thrown while building it is
        // not routed to onFailure.
        ViewWrapper builder = new ViewWrapper((short[]) null, (byte[]) null);
        builder.setDiscoveredTarget(shareTarget);
        builder.setProgress(value);
        // Ranging data is optional. When it is null, setPayload is never called.
        if(metaData != null) {
            builder.setPayload(metaData);
        }

        try {
            // lets the compiler accept the RemoteException handler
            if (false) {
                throw (RemoteException) null;
            }
            this.request.discoveryCallback.onShareTargetDistanceChanged((ShareTargetUpdate) builder.target);
        } catch(RemoteException e) {
            this.parent.onFailure();
        }
    }

    @Override
    public final void onShareTargetLost(ShareTarget shareTarget) {
        try {
            // lets the compiler accept the RemoteException handler
            if (false) {
                throw (RemoteException) null;
            }
            IShareTargetDiscoveredCallback discoveryCallback = this.request.discoveryCallback;
            // The (byte[], byte[], short[]) overload is paired with the ShareTargetHolder2 cast
            // below.
            ViewWrapper builder = new ViewWrapper((byte[]) null, (byte[]) null, (short[]) null);
            builder.setSelectedTarget(shareTarget);
            discoveryCallback.onShareTargetLost((ShareTargetHolder2) builder.target);
        } catch(RemoteException e) {
            this.parent.onFailure();
        }
    }

    @Override
    public final void onShareTargetUpdated(ShareTarget shareTarget) {
        // The (char[], char[]) overload is paired with the ShareTargetBundle cast below.
        ViewWrapper viewWrapper = new ViewWrapper((char[]) null, (char[]) null);
        viewWrapper.setPendingTarget(shareTarget);

        try {
            // lets the compiler accept the RemoteException handler
            if (false) {
                throw (RemoteException) null;
            }
            this.request.discoveryCallback.onShareTargetUpdated((ShareTargetBundle) viewWrapper.target);
        } catch(RemoteException e) {
            this.parent.onFailure();
        }
    }

    /**
     * Holds the app's discovery callback, which all four events use.
     */
    final ShareFileCallbacks request;
    /**
     * Used only for its onFailure method.
     */
    final ShareOperationResultCallback parent;
}
