/*
 * Forwards each transfer update for an endpoint to the update callback of the stored request,
 * after adjusting ListenerRegistry. With kind 0, request is read as a TransferUpdateResult and the
 * listener is only removed, when metadata.e is set. With any other kind, request is read as a
 * TransferUpdateParcel; the listener is retained when metadata.m is set, and otherwise removed
 * when metadata.e is set. A RemoteException from the callback becomes onFailure on the owning
 * RequestCallbacks.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class TransferCallback implements TransferListener {
  private final int kind;
  public final Object outer;
  public final TransferEventListener listener;
  public final ParcelableBase request;

  public TransferCallback(RequestCallbacks outer, TransferEventListener listener, ParcelableBase request, int kind) {
    this.kind = kind;
    this.outer = outer;
    this.listener = listener;
    this.request = request;
  }

  @Override
  public final void onMetadata(Endpoint endpoint, TransferMetadata metadata) {
    ParcelableBase parcel = request;
    if (kind != 0) {
      TransferEventListener listener = this.listener;
      // m is checked first, so when both m and e are set the listener is retained, not removed.
      if (metadata.m) {
        ListenerRegistry.getInstance().retainListener(endpoint, listener);
      } else if (metadata.e) {
        ListenerRegistry.getInstance().removeListener(endpoint, listener);
      }
      try {
        TransferUpdateParcel value = (TransferUpdateParcel) parcel;
        TransferUpdateCallback callback = value.updateCallback;
        // The update is built in a StatusCallback2 from the endpoint and metadata, and its event
        // is what the callback receives.
        StatusCallback2 arg0 = new StatusCallback2((char[]) null, (byte[]) null);
        arg0.setShareTarget(endpoint);
        arg0.setMetadata(metadata);
        callback.onTransferUpdate((TransferUpdateEvent) arg0.event);
        return;
      } catch (RemoteException e) {
        ((RequestCallbacks) outer).onFailure();
        return;
      }
    }
    if (metadata.e) {
      TransferEventListener listener = this.listener;
      ListenerRegistry.getInstance().removeListener(endpoint, listener);
    }
    try {
      TransferUpdateResult value = (TransferUpdateResult) parcel;
      TransferUpdateCallback callback = value.updateCallback;
      StatusCallback2 arg0 = new StatusCallback2((char[]) null, (byte[]) null);
      arg0.setShareTarget(endpoint);
      arg0.setMetadata(metadata);
      callback.onTransferUpdate((TransferUpdateEvent) arg0.event);
      return;
    } catch (RemoteException e) {
      ((RequestCallbacks) outer).onFailure();
      return;
    }
  }
}
