package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request of updateDiscoveryOptions (transaction 2): the discovery options and the status
 * callback. Safe-parcel fields in that order from 1; read back by ParcelVariantCreator(18).
 */
public final class ShareTargetRequest extends AbstractParcelable {
    public final DiscoveryOptions options;
    public final StatusCallback2 callback;

    public ShareTargetRequest(DiscoveryOptions options, IBinder callbackBinder) {
        this.options = options;
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelableField(parcel, 1, this.options, flags);
        ParcelHelper.writeBinderField(parcel, 2, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(18);
}
