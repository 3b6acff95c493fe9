/*
 * Client side of the discovery callback. Each event writes its parcelable as a typed object and
 * sends it with transactOneway, so the call returns without a reply. The receiving side decodes
 * each code with that event's parcelable type, so a code and its type must stay paired.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Transaction codes are not in method order: discovered is 1, lost is 2, distance changed is 3 and
 * updated is 4.
 * They must match the receiving side. All four calls use transactOneway.
 */
public final class ShareTargetDiscoveredCallbackProxy extends BaseBinderProxy implements IShareTargetDiscoveredCallback {
    public ShareTargetDiscoveredCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.IShareTargetDiscoveredCallback");
    }

    @Override
    public final void onShareTargetDiscovered(ShareTargetHolder shareTargetHolder) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, shareTargetHolder);
        this.transactOneway(1, data);
    }

    @Override
    public final void onShareTargetDistanceChanged(ShareTargetUpdate shareTargetUpdate) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, shareTargetUpdate);
        // The ShareTargetUpdate written here carries the target, the progress and optional ranging
        // data as parcel fields 1 to 3.
        this.transactOneway(3, data);
    }

    @Override
    public final void onShareTargetLost(ShareTargetHolder2 shareTargetHolder) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, shareTargetHolder);
        this.transactOneway(2, data);
    }

    @Override
    public final void onShareTargetUpdated(ShareTargetBundle shareTargetBundle) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, shareTargetBundle);
        this.transactOneway(4, data);
    }
}
