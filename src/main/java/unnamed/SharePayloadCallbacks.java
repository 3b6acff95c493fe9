/*
 * Carries the three startAdvertising arguments across a binder call, with the options first: the
 * constructor wraps the update and status binders as callback interfaces, and writeToParcel writes
 * them back as binders.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of startAdvertising (transaction 4): the advertising options, the transfer update
 * callback and the status callback. Safe-parcel fields in that order from 1; read back by
 * ParcelVariantCreator(11).
 */
public final class SharePayloadCallbacks extends AbstractParcelable {
    public final AdvertisingOptions options;
    public final ITransferUpdateCallback updateCallback;
    public final StatusCallback2 callback;

    public SharePayloadCallbacks(AdvertisingOptions options,
            IBinder updateCallbackBinder, IBinder callbackBinder) {
        this.options = options;
        // A null update binder leaves the field null; field 2 is then written with a null binder.
        this.updateCallback =
                updateCallbackBinder == null ? null : new TransferUpdateCallbackProxy(updateCallbackBinder);
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 3 go between this call and finishObjectHeader, which needs the position
        // returned here.
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        // flags reaches the options' own writeToParcel.
        ParcelHelper.writeParcelableField(parcel, 1, this.options, flags);
        ParcelHelper.writeBinderField(parcel, 2, 
                this.updateCallback == null ? null : this.updateCallback.asBinder());
        ParcelHelper.writeBinderField(parcel, 3, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(11);
}
