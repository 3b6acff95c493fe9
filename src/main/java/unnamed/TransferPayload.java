/*
 * Bundles a ShareTarget, its TransferMetadata and a ParcelByteArray into one parcelable value.
 * writeToParcel emits them as fields 1, 2 and 3 inside an object header, and ParcelVariantCreator
 * branch 3 reads the same ids back into the three-argument constructor. A payload therefore
 * round-trips, and any null field stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

import j$.util.Objects;

public final class TransferPayload extends AbstractParcelable {
    public ShareTarget shareTarget;
    public TransferMetadata metadata;
    public ParcelByteArray byteArray;

    public TransferPayload(ShareTarget shareTarget, TransferMetadata metadata,
                           ParcelByteArray byteArray) {
        this.shareTarget = shareTarget;
        this.metadata = metadata;
        this.byteArray = byteArray;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransferPayload)) {
            return false;
        }
        TransferPayload that = (TransferPayload) object;

        // All three fields must match, and hashCode combines the same three, so equal payloads
        // hash alike.
        return Objects.equals(shareTarget, that.shareTarget)
                && Objects.equals(metadata, that.metadata)
                && Objects.equals(byteArray, that.byteArray);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(shareTarget, metadata, byteArray);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel, 20293);
        // These field ids must keep matching branch 3's dispatch; a renumbered field would be
        // skipped on read and come back null.
        ParcelHelper.writeParcelableField(parcel, 1, this.shareTarget, flags);
        ParcelHelper.writeParcelableField(parcel, 2, this.metadata, flags);
        ParcelHelper.writeParcelableField(parcel, 3, this.byteArray, flags);
        ParcelHelper.finishObjectHeader(parcel, beginObjectHeader);
    }

    public TransferPayload() {}

    public TransferPayload(int i) {
        super(0);
    }

    /**
     * Pairs this class with branch 3 in both switches of ParcelVariantCreator.
     */
    public static final Parcelable.Creator CREATOR = new ParcelVariantCreator(3);
}
