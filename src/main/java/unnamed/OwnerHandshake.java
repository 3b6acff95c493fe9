/*
 * Pairs an owner with a connection-side object for two separate uses, each valid only with its own
 * constructor. handleHandshakeResult needs the ReceiveManager and Connection pair: it hands a
 * finished TLS session to the owner's callback or closes the connection. sendMessage needs the
 * RequestCallbacks and parcel pair. Calling a method on the other pairing throws
 * ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

public final class OwnerHandshake {
    public final Object socket;
    public final Object owner;

    public OwnerHandshake(RequestCallbacks requestCallbacks, ShareTargetDiscoveredParcel shareTargetDiscoveredParcel) {
        this.socket = shareTargetDiscoveredParcel;
        this.owner = requestCallbacks;
    }

    public OwnerHandshake(ReceiveManager receiveManager, Connection connection) {
        this.owner = receiveManager;
        this.socket = connection;
    }

    public final void handleHandshakeResult(Exception ex, HandshakeSession session) {
        if (session != null) {
            ((ReceiveManager) this.owner).lifecycleGuard.callback.onConnection(session);
            return;
        }
        ((LogApi) ((LogApi) ReceiveManager.logger.atSevere()).withCause(ex).atLine(390)).log("SSL handshake failed.");
        ((Connection) this.socket).close();
    }

    public final void sendMessage(Endpoint endpoint) {
        try {
            ShareTargetDiscoveredCallback shareTargetDiscoveredCallback = ((ShareTargetDiscoveredParcel) this.socket).discoveryCallback;
            // A lost-target message is built, pointed at the endpoint and sent. A RemoteException
            // marks the request as failed.
            ShareTargetLost shareTargetLost = (ShareTargetLost) new ShareTargetLostFactory((char[]) null).message;
            shareTargetLost.shareTarget = endpoint;
            shareTargetDiscoveredCallback.onShareTargetLost(shareTargetLost);
        } catch (RemoteException e) {
            ((RequestCallbacks) this.owner).fail();
        }
    }
}
