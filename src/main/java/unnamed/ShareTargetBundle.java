/*
 * Parcelable value type around a single ShareTarget. It is written as field 1 of an object header
 * and decoded by ParcelVariantCreator branch 2, and equality and hashing rest on that one field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

import j$.util.Objects;

// This class stores only a ShareTarget
public final class ShareTargetBundle extends AbstractParcelable {

    public ShareTarget shareTarget;

    public ShareTargetBundle(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareTargetBundle)) {
            return false;
        }
        ShareTargetBundle that = (ShareTargetBundle) object;

        // Two bundles whose targets are both null are equal; otherwise ShareTarget's own equals
        // decides.
        return Objects.equals(shareTarget, that.shareTarget);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(shareTarget);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field id 1 is what branch 2 looks for; a different id would be skipped on read and the
        // target would come back null.
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelableField(parcel, 1, this.shareTarget, flags);
        ParcelHelper.finishObjectHeader(parcel, beginObjectHeader);
    }

    public ShareTargetBundle() {}

    public ShareTargetBundle(int i) {
        super(0);
    }

    /**
     * Index 2 must stay paired with this class in both switches of ParcelVariantCreator.
     */
    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(2);
}
