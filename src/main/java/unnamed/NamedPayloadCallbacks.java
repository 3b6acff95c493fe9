/*
 * Carries a path string and two callbacks across a binder call: the constructor turns the raw
 * binders into callback objects, and writeToParcel turns them back into binders inside a header it
 * opens and closes.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of startListening (transaction 15): the path, the transfer update callback and the
 * status callback. Safe-parcel fields in that order from 1; read back by ParcelVariantCreator(13).
 */
public final class NamedPayloadCallbacks extends AbstractParcelable {
    public final String name;
    public final ITransferUpdateCallback updateCallback;
    public final StatusCallback2 callback;

    public NamedPayloadCallbacks(String name, IBinder updateCallbackBinder, IBinder callbackBinder) {
        this.name = name;
        // A null binder stays null and gets no proxy, so writeToParcel then writes a null binder
        // for field 2.
        this.updateCallback =
                updateCallbackBinder == null ? null : new TransferUpdateCallbackProxy(updateCallbackBinder);
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must reach finishObjectHeader once every field has been written.
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeString(parcel, 1, this.name);
        ParcelHelper.writeBinderField(parcel, 2, 
                this.updateCallback == null ? null : this.updateCallback.asBinder());
        ParcelHelper.writeBinderField(parcel, 3, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(13);
}
