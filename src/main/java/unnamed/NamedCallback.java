package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of setDownloadDirectory (transaction 12): the folder name and the status callback.
 * Safe-parcel fields in that order from 1; read back by ParcelVariantCreator(9).
 */
public final class NamedCallback extends AbstractParcelable {
    public final String name;
    public final StatusCallback2 callback;

    public NamedCallback(String name, IBinder callbackBinder) {
        this.name = name;
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeString(parcel, 1, this.name);
        ParcelHelper.writeBinderField(parcel, 2, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(9);
}
