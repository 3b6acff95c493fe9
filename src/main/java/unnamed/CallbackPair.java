package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of INearbySharingService.registerClient (transaction 31): the provider binder this
 * app offers to the sharing host and the status callback. Safe-parcel fields 1 and 2; read back
 * by ParcelVariantCreator's last case.
 */
public final class CallbackPair extends AbstractParcelable {
    public final IBinder provider;
    public final StatusCallback2 callback;

    public CallbackPair(IBinder provider, IBinder callbackBinder) {
        this.provider = provider;
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeBinderField(parcel, 1, this.provider);
        ParcelHelper.writeBinderField(parcel, 2, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(20);
}
