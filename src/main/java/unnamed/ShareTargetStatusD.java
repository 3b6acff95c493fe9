/*
 * Moves a ShareTarget and a status callback through a Parcel, with the target in field 1 and the
 * callback's binder in field 2 of an object header. Decoding runs through ParcelVariantCreator
 * branch 7, whose raw binder the constructor converts into a StatusCallback2. Encoding calls
 * asBinder, so what is written matches what that branch reads back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

import j$.util.Objects;

public final class ShareTargetStatusD extends AbstractParcelable {
    public ShareTarget shareTarget;
    public StatusCallback2 callback;

    public ShareTargetStatusD(ShareTarget shareTarget, IBinder binder) {
        // Use the local callback if the binder lives in this process, otherwise wrap it
        StatusCallback2 statusCallback;
        // A null binder leaves the callback null, and writeToParcel then writes a null binder for
        // field 2.
        if (binder == null) {
            statusCallback = null;
        } else {
            // When this process already holds a StatusCallback2 under this descriptor, that object
            // is reused. Any other binder is wrapped in a StatusCallbackStub.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallback = queryLocalInterface instanceof StatusCallback2 ? (StatusCallback2) queryLocalInterface : new StatusCallbackStub(binder);
        }
        this.shareTarget = shareTarget;
        this.callback = statusCallback;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareTargetStatusD)) {
            return false;
        }
        ShareTargetStatusD that = (ShareTargetStatusD) object;

        return Objects.equals(shareTarget, that.shareTarget)
                && Objects.equals(callback, that.callback);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(shareTarget, callback);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelableField(parcel, 1, this.shareTarget, flags);
        ParcelHelper.writeBinderField(parcel, 2, this.callback == null ? null : this.callback.asBinder());
        ParcelHelper.finishObjectHeader(parcel, beginObjectHeader);
    }

    private ShareTargetStatusD() {}

    /**
     * Branch 7 of ParcelVariantCreator; keep this index and the switch entries in step.
     */
    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(7);
}
