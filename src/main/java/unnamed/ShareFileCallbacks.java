/*
 * Carries the three startDiscovery arguments across a binder call: the constructor turns raw
 * binders into callback interfaces, and writeToParcel turns them back into binders beside the
 * parcelable options.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of startDiscovery (transaction 1): the discovery callback, the discovery options and
 * the status callback. Safe-parcel fields in that order from 1; read back by
 * ParcelVariantCreator(12).
 */
public final class ShareFileCallbacks extends AbstractParcelable {
    public final IShareTargetDiscoveredCallback discoveryCallback;
    public final DiscoveryOptions options;
    public final StatusCallback2 callback;

    public ShareFileCallbacks(IBinder discoveryCallbackBinder, DiscoveryOptions options, IBinder callbackBinder) {
        // A null binder leaves the field null, and field 1 is then written as a null binder.
        this.discoveryCallback =
                discoveryCallbackBinder == null ? null : new ShareTargetDiscoveredCallbackProxy(discoveryCallbackBinder);
        this.options = options;
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader after the last field, which
        // closes the object around fields 1 to 3.
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeBinderField(parcel, 1,
                this.discoveryCallback == null ? null : this.discoveryCallback.asBinder());
        // flags passes through to the options' own writeToParcel.
        ParcelHelper.writeParcelableField(parcel, 2, this.options, flags);
        ParcelHelper.writeBinderField(parcel, 3, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(12);
}
