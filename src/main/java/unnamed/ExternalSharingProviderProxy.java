/*
 * Sends each IExternalSharingProvider call across a binder. Every method obtains a Parcel from the
 * base proxy, writes the request as a typed object, and sends it one-way with a fixed transaction
 * code, so nothing is read back. The codes are the case labels of ExternalSharingProviderStub's
 * switch. Changing one here without changing the stub makes the stub decode the parcel as another
 * request type, or return false for an unknown code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client-side counterpart of ExternalSharingProviderStub. Its descriptor string must stay
 * identical to the stub's. The stub's transaction codes do not follow the method order of
 * IExternalSharingProvider: for example, 1 is startDiscovery and 8 is accept. Every call is one-way;
 * the outcome comes back through the status callback in the request.
 */
public final class ExternalSharingProviderProxy extends BaseBinderProxy implements IExternalSharingProvider {
    public ExternalSharingProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.IExternalSharingProvider");
    }

    @Override
    public final void accept(ShareTargetStatusA request) {
        Parcel data = this.obtainParcel();
        // writeTypedObject pairs with readTypedObject in the stub, which decodes with
        // ShareTargetStatusA.CREATOR. For each code, the type written and the CREATOR used to read
        // must match.
        ParcelCodecs.writeTypedObject(data, request);
        // The stub routes code 8 to accept, and the implementation then runs it as DispatchTask
        // variant 1.
        this.transactOneway(8, data);
    }

    @Override
    public final void cancel(ShareTargetStatusB request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // Cancel uses 10 and deny uses 9, so these two are swapped relative to the interface
        // order.
        this.transactOneway(10, data);
    }

    @Override
    public final void deny(ShareTargetStatusC request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(9, data);
    }

    @Override
    public final void open(ShareTargetStatusD request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(11, data);
    }

    @Override
    public final void send(NamedShareTargetCallbacks request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // The stub routes code 7 to send, whose implementation tracks the target before
        // dispatching.
        this.transactOneway(7, data);
    }

    @Override
    public final void setDownloadDirectory(NamedCallback request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(12, data);
    }

    @Override
    public final void shutdown(CallbackHolderOne request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(13, data);
    }

    @Override
    public final void startAdvertising(SharePayloadCallbacks request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // Advertising has codes 4, 5 and 6 for start, update options and stop.
        this.transactOneway(4, data);
    }

    @Override
    public final void startDiscovery(ShareFileCallbacks request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // Discovery has codes 1, 2 and 3 for start, update options and stop.
        this.transactOneway(1, data);
    }

    @Override
    public final void startListening(NamedPayloadCallbacks request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // Listening has codes 15 and 16, the two highest, for start and stop.
        this.transactOneway(15, data);
    }

    @Override
    public final void stopAdvertising(CallbackHolderTwo request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(6, data);
    }

    @Override
    public final void stopDiscovery(CallbackHolderThree request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(3, data);
    }

    @Override
    public final void stopListening(CallbackHolderFour request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(16, data);
    }

    @Override
    public final void updateAdvertisingOptions(PayloadCallbacks request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(5, data);
    }

    @Override
    public final void updateDiscoveryOptions(ShareTargetRequest request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transactOneway(2, data);
    }

    @Override
    public final void validatePin(ShareTargetIntArrayCallbacks request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // Code 14 reaches validatePin, which the implementation runs as task 5.
        this.transactOneway(14, data);
    }
}
