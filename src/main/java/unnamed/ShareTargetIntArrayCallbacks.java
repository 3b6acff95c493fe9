/*
 * Carries the validatePin arguments across a binder call: the target and the int array are written
 * into the parcel, and only the status callback travels as a binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * The request of validatePin (transaction 14): the share target, the digits and the status
 * callback. Safe-parcel fields in that order from 1; read back by ParcelVariantCreator(19).
 */
public final class ShareTargetIntArrayCallbacks extends AbstractParcelable {
    public final ShareTarget shareTarget;
    public final int[] progress;
    public final StatusCallback2 callback;

    public ShareTargetIntArrayCallbacks(ShareTarget shareTarget, int[] progress, IBinder callbackBinder) {
        this.shareTarget = shareTarget;
        // The array is kept by reference, so a caller changing it before writeToParcel changes
        // what is sent.
        this.progress = progress;
        this.callback = StatusCallbackStub.asInterface(callbackBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this returned position after the last field.
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelableField(parcel, 1, this.shareTarget, flags);
        ParcelHelper.writeIntArray(parcel, 2, this.progress);
        // A null callback is written as a null binder in field 3.
        ParcelHelper.writeBinderField(parcel, 3, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(19);
}
