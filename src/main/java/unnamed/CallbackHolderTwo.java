package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of stopAdvertising (transaction 6): the status callback alone. Safe-parcel fields in
 * that order from 1; read back by ParcelVariantCreator(14).
 */
public final class CallbackHolderTwo extends AbstractParcelable {
    public final StatusCallback2 callback;

    public CallbackHolderTwo(IBinder callbackBinder) {
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeBinderField(parcel, 1, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(14);
}
