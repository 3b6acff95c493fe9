package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of stopDiscovery (transaction 3): the status callback alone. Safe-parcel fields in
 * that order from 1; read back by ParcelVariantCreator(15).
 */
public final class CallbackHolderThree extends AbstractParcelable {
    public final StatusCallback2 callback;

    public CallbackHolderThree(IBinder callbackBinder) {
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeBinderField(parcel, 1, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(15);
}
