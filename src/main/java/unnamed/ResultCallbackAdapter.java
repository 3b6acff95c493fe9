/*
 * Carries out one of ten status-only requests on a SharingService and reports the result, with
 * kind choosing the request: 0 applyUpdate, 1 startScan, 2 unregisterCallback, 3 release, 4
 * registerTransferCallback, 5 disableTargetDiscovery, 6 registerEventListener, 7
 * disableVisibility, 8 registerStatusCallback, and any other value cancelScan. onSuccess casts the
 * delivered object to SharingService and request to the parcel type for that kind, makes the one
 * call, and sends a Status to the request's statusCallback via
 * ExternalSharingProviderStub.sendStatus. onFailure sends Status.c to the same callback instead.
 * Unlike RequestCallbacks, it touches no ListenerRegistry state.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter implements Notifier {
  /**
   * Selects the branch in both onSuccess and onFailure; request must be of the type that branch
   * casts to (for example, kind 4 needs a TransferStatusParcel), or a ClassCastException is thrown
   * before any reply is sent.
   */
  private final int kind;
  final ParcelableBase request;
  final ExternalSharingProviderStub owner;

  public ResultCallbackAdapter(ExternalSharingProviderStub owner, ParcelableBase request, int kind) {
    this.kind = kind;
    this.request = request;
    this.owner = owner;
  }

  @Override
  public final void onSuccess(Object v) {
    switch (kind) {
      case 0: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        UpdateRequest value = (UpdateRequest) parcel;
        StatusCallback callback = value.statusCallback;
        // No result from applyUpdate is used, so the reply is always built from code 0; the same
        // holds for unregisterCallback in kind 2.
        service.applyUpdate(value.payload);

        Status status2 = new Status(0);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }

      case 1: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        StatusCallbackResult value = (StatusCallbackResult) parcel;
        StatusCallback callback = value.statusCallback;
        // The int from startScan goes straight into the Status, so whatever code the service
        // returns reaches the caller unchanged.
        int status = service.startScan(value.header);

        Status status2 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }

      case 2: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        SessionStatusResult value = (SessionStatusResult) parcel;
        StatusCallback callback = value.statusCallback;
        service.unregisterCallback(value.sessionId);

        Status status2 = new Status(0);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }

      case 3: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        StatusOnlyResult value = (StatusOnlyResult) parcel;
        StatusCallback callback = value.statusCallback;
        // Kind 3 is the only kind that shuts down owner.executor, and it does so after sendStatus
        // has returned, here and in onFailure alike.
        int status = service.release();

        Status status3 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status3);
        owner.executor.shutdown();
        return;
      }

      case 4: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        TransferStatusParcel value = (TransferStatusParcel) parcel;
        StatusCallback callback = value.statusCallback;
        int status = service.registerTransferCallback(value.transferInfo);

        Status status3 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status3);
        return;
      }

      case 5: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        StatusCallbackParcel value = (StatusCallbackParcel) parcel;
        StatusCallback callback = value.statusCallback;
        int status = service.disableTargetDiscovery();

        Status status3 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status3);
        return;
      }

      case 6: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        ShareTargetStatusParcel value = (ShareTargetStatusParcel) parcel;
        StatusCallback callback = value.statusCallback;
        // The share target from the parcel is handed to registerEventListener; kind 8 does the
        // same with registerStatusCallback.
        int status = service.registerEventListener(value.shareTarget);

        Status status2 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }

      case 7: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        StatusCallbackWrapper value = (StatusCallbackWrapper) parcel;
        StatusCallback callback = value.statusCallback;
        int status = service.disableVisibility();

        Status status2 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }

      case 8: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        RegisterStatusCallbackRequest value = (RegisterStatusCallbackRequest) parcel;
        StatusCallback callback = value.statusCallback;
        int status = service.registerStatusCallback(value.shareTarget);

        Status status2 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }

      // Reached for any kind outside 0 to 8, including negative values, so an unexpected kind is
      // treated as a cancelScan request on a StatusCallbackResultB.
      default: {
        ParcelableBase parcel = request;
        SharingService service = (SharingService) v;
        StatusCallbackResultB value = (StatusCallbackResultB) parcel;
        StatusCallback callback = value.statusCallback;
        int status = service.cancelScan(value.header);

        Status status2 = new Status(status);
        ExternalSharingProviderStub.sendStatus(callback, status2);
        return;
      }
    }
  }

  /**
   * Every branch replies with Status.c to the callback of the request type its kind expects. No
   * service call is made, and only kind 3 also shuts down the executor.
   */
  @Override
  public final void onFailure() {
    switch (kind) {
      case 0:
        ExternalSharingProviderStub.sendStatus(((UpdateRequest) request).statusCallback, Status.c);
        return;

      case 1:
        ExternalSharingProviderStub.sendStatus(((StatusCallbackResult) request).statusCallback, Status.c);
        return;

      case 2:
        ExternalSharingProviderStub.sendStatus(((SessionStatusResult) request).statusCallback, Status.c);
        return;

      case 3:
        ExternalSharingProviderStub.sendStatus(((StatusOnlyResult) request).statusCallback, Status.c);
        owner.executor.shutdown();
        return;

      case 4:
        ExternalSharingProviderStub.sendStatus(((TransferStatusParcel) request).statusCallback, Status.c);
        return;

      case 5:
        ExternalSharingProviderStub.sendStatus(((StatusCallbackParcel) request).statusCallback, Status.c);
        return;

      case 6:
        ExternalSharingProviderStub.sendStatus(((ShareTargetStatusParcel) request).statusCallback, Status.c);
        return;

      case 7:
        ExternalSharingProviderStub.sendStatus(((StatusCallbackWrapper) request).statusCallback, Status.c);
        return;

      case 8:
        ExternalSharingProviderStub.sendStatus(((RegisterStatusCallbackRequest) request).statusCallback, Status.c);
        return;

      default:
        ExternalSharingProviderStub.sendStatus(((StatusCallbackResultB) request).statusCallback, Status.c);
        return;
    }
  }
}
