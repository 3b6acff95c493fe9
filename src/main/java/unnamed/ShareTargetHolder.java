/*
 * Parcelable that carries one ShareTarget for a discovered-target event. Equality and hash depend
 * only on that target, so two holders for equal targets compare equal, and two holders with null
 * targets do too.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

import j$.util.Objects;

public final class ShareTargetHolder extends AbstractParcelable {
    public ShareTargetHolder(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof ShareTargetHolder) {
            ShareTargetHolder other = (ShareTargetHolder)o;
            return Objects.equals(this.shareTarget, other.shareTarget);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.shareTarget);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value passed to beginObjectHeader and the field number 1 must match what CREATOR
        // reads back. finishObjectHeader needs the position returned here.
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelable(parcel, 1, this.shareTarget, flags);
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    public ShareTarget shareTarget;
    public static final Parcelable.Creator CREATOR;

    static {
        CREATOR = new ShareTargetHolderCreator(20);
    }

    public ShareTargetHolder() {
    }

    public ShareTargetHolder(int variant) {
        super(0);
    }
}
