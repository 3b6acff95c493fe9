/*
 * Holds one ShareTarget and serializes it as field 1 inside an object header. ParcelVariantCreator
 * branch 0 reads it back, leaving the field null if the parcel lacks field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

import j$.util.Objects;

// This class stores a ShareTarget
public final class ShareTargetHolder2 extends AbstractParcelable {
    public ShareTarget shareTarget;

    public ShareTargetHolder2(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    public ShareTargetHolder2() {}

    public ShareTargetHolder2(int i) {
        super(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareTargetHolder2)) {
            return false;
        }
        ShareTargetHolder2 that = (ShareTargetHolder2) object;

        // The comparison tolerates null, so two empty holders are equal and also hash alike
        // through hashCode below.
        return Objects.equals(shareTarget, that.shareTarget);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(shareTarget);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel, 20293);
        // finishObjectHeader must follow every field write, since it closes the header using the
        // value beginObjectHeader returned.
        ParcelHelper.writeParcelableField(parcel, 1, this.shareTarget, flags);
        ParcelHelper.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Branch 0 of the shared creator; writeToParcel and that branch must agree on field id 1.
     */
    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(0);
}
