/*
 * Parcelable event for a share target that is gone, holding one ShareTarget as its only field.
 * equals and hashCode look only at that target, and writeToParcel puts it in field 1.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ShareTargetGone extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);
    public ShareTarget shareTarget;

    public ShareTargetGone(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareTargetGone)) {
            return false;
        }
        ShareTargetGone shareTargetGone = (ShareTargetGone) obj;
        return EqualityUtil.equal(this.shareTarget, shareTargetGone.shareTarget);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.shareTarget});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header; its returned value closes the header after field 1 is written.
        int e = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.shareTarget, i);
        ParcelReader.finishObjectHeader(parcel, e);
    }

    public ShareTargetGone() {
    }

    /**
     * The argument is ignored apart from choosing the superclass's int constructor, so shareTarget
     * is left null.
     */
    public ShareTargetGone(int i) {
        super(0);
    }
}
