/*
 * Parcelable event that holds one ShareTarget and writes it as field 1 inside an object header.
 * Equality and hashing depend only on that target, so events for equal targets compare equal.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ShareTargetFound extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
    public ShareTarget shareTarget;

    public ShareTargetFound(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareTargetFound)) {
            return false;
        }
        ShareTargetFound shareTargetFound = (ShareTargetFound) obj;
        return EqualityUtil.equal(this.shareTarget, shareTargetFound.shareTarget);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.shareTarget});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed to finishObjectHeader once the field is written, so
        // the two calls must wrap every field write.
        int e = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.shareTarget, i);
        ParcelReader.finishObjectHeader(parcel, e);
    }

    public ShareTargetFound() {
    }

    /**
     * The int argument is not stored; it only selects the superclass's int constructor, and
     * shareTarget stays null.
     */
    public ShareTargetFound(int i) {
        super(0);
    }
}
