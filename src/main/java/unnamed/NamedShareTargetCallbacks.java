package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * The request of a send (transaction 7): the peer chosen for it, the share target, the transfer
 * update callback and the status callback. Safe-parcel fields in that order from 1; read back by
 * ParcelVariantCreator(8).
 */
public final class NamedShareTargetCallbacks extends AbstractParcelable {
    public final String name;
    public final ShareTarget shareTarget;
    public final ITransferUpdateCallback updateCallback;
    public final StatusCallback2 callback;

    public NamedShareTargetCallbacks(String name, ShareTarget shareTarget,
            IBinder updateCallbackBinder, IBinder callbackBinder) {
        this.name = name;
        this.shareTarget = shareTarget;
        this.updateCallback =
                updateCallbackBinder == null ? null : new TransferUpdateCallbackProxy(updateCallbackBinder);
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeString(parcel, 1, this.name);
        ParcelHelper.writeParcelableField(parcel, 2, this.shareTarget, flags);
        ParcelHelper.writeBinderField(parcel, 3, 
                this.updateCallback == null ? null : this.updateCallback.asBinder());
        ParcelHelper.writeBinderField(parcel, 4, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(8);
}
