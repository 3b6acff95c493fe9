/*
 * Parcelable event for a lost share target, carrying a single ShareTarget. Two events are equal
 * when their targets are equal. The target is written as field 1 inside an object header.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ShareTargetLost extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    public ShareTarget shareTarget;

    public ShareTargetLost(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareTargetLost)) {
            return false;
        }
        ShareTargetLost shareTargetLost = (ShareTargetLost) obj;
        return EqualityUtil.equal(this.shareTarget, shareTargetLost.shareTarget);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.shareTarget});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginObjectHeader must reach finishObjectHeader after the field writes so
        // that the header is closed.
        int e = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.shareTarget, i);
        ParcelReader.finishObjectHeader(parcel, e);
    }

    public ShareTargetLost() {
    }

    /**
     * Calls the superclass's int constructor without keeping the argument, so shareTarget stays
     * null.
     */
    public ShareTargetLost(int i) {
        super(0);
    }
}
