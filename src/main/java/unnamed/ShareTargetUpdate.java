/*
 * Parcelable for a distance change, holding a ShareTarget, an int progress and optional
 * RangingData, written as fields 1, 2 and 3. equals and hashCode both use the same three fields,
 * which keeps them consistent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

import j$.util.Objects;

public final class ShareTargetUpdate extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR;
    public ShareTarget shareTarget;

    public int progress;

    public RangingData metadata;

    public ShareTargetUpdate(ShareTarget shareTarget, int progress, RangingData metadata) {
        this.shareTarget = shareTarget;
        this.progress = progress;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        }
        else if (o instanceof ShareTargetUpdate) {
            ShareTargetUpdate shareTargetUpdate = (ShareTargetUpdate) o;
            // progress is boxed for Objects.equals, so 5 and 5 compare equal through
            // Integer.equals. Null metadata on both sides also counts as equal.
            if (Objects.equals(shareTarget, shareTargetUpdate.shareTarget)
                    && Objects.equals(progress, shareTargetUpdate.progress)
                    && Objects.equals(metadata, shareTargetUpdate.metadata)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Objects.hash hashes the three values as an array, and null metadata contributes 0.
        int hashCode = Objects.hash(shareTarget, progress, metadata);
        return hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelable(parcel, 1, shareTarget, flags);
        ParcelHelper.writeInt(parcel, 2, progress);
        ParcelHelper.writeParcelable(parcel, 3, metadata, flags);
        ParcelHelper.finishObjectHeader(parcel, size);
    }

    static {
        // Readers such as readTypedObject use CREATOR to rebuild this type, so it must read fields
        // 1 to 3 in the layout that writeToParcel produces.
        CREATOR = new ParcelVariantCreator(1);
    }

    public ShareTargetUpdate() {
    }

    public ShareTargetUpdate(int variant) {
        super(0);
    }
}
