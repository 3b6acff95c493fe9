/*
 * Passes discovery events on to the remote IShareTargetDiscoveredCallback stored in the discovery
 * request. Each event copies the share target, plus progress and optional ranging data for
 * distance changes, into a ViewWrapper. The built target, cast to the type the remote method
 * expects, is then sent to that method. A RemoteException is logged as a warning and not rethrown,
 * so a failed remote call does not reach the discovery code that raised the event. When the
 * request has no discoveryCallback, events are dropped without any error.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.sharing.ShareTarget;

public final class ShareDiscoveryCallback implements DiscoveryEventListener {
    /**
     * The callback field is read again on every event, so each event uses the request's current
     * discoveryCallback.
     */
    final ShareFileCallbacks request;

    public ShareDiscoveryCallback(ShareFileCallbacks shareFileCallbacks) {
        this.request = shareFileCallbacks;
    }

    @Override
    public final void onShareTargetDiscovered(ShareTarget shareTarget) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            IShareTargetDiscoveredCallback discoveredCallback = this.request.discoveryCallback;
            if (discoveredCallback != null) {
                // In the discovered and lost handlers the builder is created only when a callback
                // exists.
                ViewWrapper builder = new ViewWrapper((byte[]) null, (char[]) null, (char[]) null);
                builder.setRemoteTarget(shareTarget);
                discoveredCallback.onShareTargetDiscovered((ShareTargetHolder) builder.target);
            }
            return;
        } catch (RemoteException e) {
            ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e).withSiteId(151)).log("onShareTargetDiscovered failed");
            return;
        }
    }

    @Override
    public final void onShareTargetDistanceChanged(ShareTarget shareTarget, int i, RangingData distance) {
        // Here the builder is filled before the callback check, so the work is done even when the
        // event is then dropped.
        ViewWrapper builder = new ViewWrapper((short[]) null, (byte[]) null);
        builder.setDiscoveredTarget(shareTarget);
        builder.setProgress(i);
        // A null distance leaves the payload unset; the target and progress are still sent.
        if (distance != null) {
            builder.setPayload(distance);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            IShareTargetDiscoveredCallback discoveredCallback = this.request.discoveryCallback;
            if (discoveredCallback != null) {
                // The builder's target is cast to ShareTargetUpdate here; each event casts to the
                // type that matches its ViewWrapper constructor.
                discoveredCallback.onShareTargetDistanceChanged((ShareTargetUpdate) builder.target);
            }
            return;
        } catch (RemoteException e) {
            ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e).withSiteId(152)).log("onShareTargetDistanceChanged failed");
            return;
        }
    }

    @Override
    public final void onShareTargetLost(ShareTarget shareTarget) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            IShareTargetDiscoveredCallback discoveredCallback = this.request.discoveryCallback;
            if (discoveredCallback != null) {
                ViewWrapper builder = new ViewWrapper((byte[]) null, (byte[]) null, (short[]) null);
                builder.setSelectedTarget(shareTarget);
                discoveredCallback.onShareTargetLost((ShareTargetHolder2) builder.target);
            }
            return;
        } catch (RemoteException e) {
            ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e).withSiteId(153)).log("onShareTargetLost failed");
            return;
        }
    }

    @Override
    public final void onShareTargetUpdated(ShareTarget shareTarget) {
        ViewWrapper builder = new ViewWrapper((char[]) null, (char[]) null);
        // The pending target is set before the try; only the remote call sits under the
        // RemoteException handler.
        builder.setPendingTarget(shareTarget);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            IShareTargetDiscoveredCallback discoveredCallback = this.request.discoveryCallback;
            if (discoveredCallback != null) {
                discoveredCallback.onShareTargetUpdated((ShareTargetBundle) builder.target);
            }
            return;
        } catch (RemoteException e) {
            ((LogBuilder) ((LogBuilder) LiteSharingProviderBinder.LOG.atWarning()).withCause(e).withSiteId(154)).log("onShareTargetUpdated failed");
            return;
        }
    }
}
