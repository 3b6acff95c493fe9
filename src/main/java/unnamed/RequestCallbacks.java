/*
 * Turns the outcome of obtaining a SharingService into the reply for one of three
 * listener-registering requests, picked by kind: 0 enables visibility, 1 enables target discovery,
 * and any other value registers a target callback. onSuccess casts the delivered object and the
 * stored request to the types that kind expects, calls the service, wraps its int result in a
 * Status and sends that Status to the request's statusCallback through
 * ExternalSharingProviderStub.sendStatus. When that Status's b() returns false, and on every
 * onFailure, the listener's ListenerRegistry entry for that kind is undone; onFailure replies with
 * Status.c.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class RequestCallbacks implements Notifier {
  /**
   * Must agree with the runtime type of request: kind 0 needs a ShareTargetDiscoveredParcel, 1 a
   * TransferUpdateParcel and anything else a TransferUpdateResult, or the casts throw
   * ClassCastException.
   */
  private final int kind;
  final ParcelableBase request;
  final TransferEventListener listener;
  final ExternalSharingProviderStub owner;

  public RequestCallbacks(ExternalSharingProviderStub owner, ParcelableBase request, TransferEventListener callback, int kind) {
    this.kind = kind;
    this.request = request;
    listener = callback;
    this.owner = owner;
  }

  @Override
  public final void onSuccess(Object v) {
    Status status;
    switch (kind) {
      default: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        TransferUpdateResult value = (TransferUpdateResult) parcel;
        String tag = value.sessionId;
        Endpoint id = value.header;
        TransferEventListener listener = this.listener;
        // Passing 0 makes TransferCallback also read request as a TransferUpdateResult, and it
        // calls back onFailure here if forwarding an update throws RemoteException.
        TransferCallback callback = new TransferCallback(this, listener, parcel, 0);
        int status2 = service.registerTargetCallback(tag, id, callback);

        Status status3 = new Status(status2);
        if (status3.b() == false) {
          ListenerRegistry instance = ListenerRegistry.getInstance();
          instance.removeListener(value.header, listener);
        }
        ExternalSharingProviderStub.sendStatus(value.statusCallback, status3);
        return;
      }

      case 1: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        TransferUpdateParcel value = (TransferUpdateParcel) parcel;
        ErrorStatus id = value.transferInfo;
        TransferEventListener listener = this.listener;
        // Passing 1 makes TransferCallback read request as a TransferUpdateParcel and retain or
        // remove the listener according to the metadata it receives.
        TransferCallback callback = new TransferCallback(this, listener, parcel, 1);
        int status2 = service.enableTargetDiscovery(id, callback);

        Status status3 = new Status(status2);
        if (status3.b() == false) {
          ListenerRegistry instance = ListenerRegistry.getInstance();
          instance.setTargetDiscovery(false, listener);
        }
        ExternalSharingProviderStub.sendStatus(value.statusCallback, status3);
        return;
      }

      case 0: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        ShareTargetDiscoveredParcel value = (ShareTargetDiscoveredParcel) parcel;
        int status2 = service.enableVisibility(new OwnerHandshake(this, value), value.shareTarget);

        status = new Status(status2);
        if (status.b() == false) {
          TransferEventListener listener = this.listener;
          ListenerRegistry instance = ListenerRegistry.getInstance();
          instance.setVisibility(false, listener);
        }
        ExternalSharingProviderStub.sendStatus(value.statusCallback, status);
      }
    }
  }

  @Override
  public final void onFailure() {
    TransferEventListener callback;
    ParcelableBase parcel;
    // Each branch undoes the same registry change that onSuccess undoes when b() returns false, so
    // the registry ends the same way on both paths.
    switch (kind) {
      default: {
        callback = listener;
        parcel = request;
        TransferUpdateResult value = (TransferUpdateResult) parcel;
        ListenerRegistry instance = ListenerRegistry.getInstance();
        Endpoint id = value.header;
        instance.removeListener(id, callback);
        ExternalSharingProviderStub.sendStatus(value.statusCallback, Status.c);
        return;
      }

      case 1: {
        callback = listener;
        parcel = request;
        TransferUpdateParcel value = (TransferUpdateParcel) parcel;
        ListenerRegistry instance = ListenerRegistry.getInstance();
        instance.setTargetDiscovery(false, callback);
        ExternalSharingProviderStub.sendStatus(value.statusCallback, Status.c);
        return;
      }

      case 0: {
        callback = listener;
        parcel = request;
        ListenerRegistry instance = ListenerRegistry.getInstance();
        instance.setVisibility(false, callback);
        ExternalSharingProviderStub.sendStatus(((ShareTargetDiscoveredParcel) parcel).statusCallback, Status.c);
      }
    }
  }
}
