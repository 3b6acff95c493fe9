package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * Reads a ShareTargetHolder (the found event of IShareTargetDiscoveredCallback): field 1 is the
 * share target, like ParcelVariantCreator's case 0 for ShareTargetHolder2. The number the holder
 * passes selects it among the host's creators; this one reads only the holder.
 */
public final class ShareTargetHolderCreator implements Parcelable.Creator {
    public ShareTargetHolderCreator(int type) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeaderEnd(parcel);
        ShareTarget shareTarget = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (ParcelHelper.getFieldId(header) == 1) {
                shareTarget = ParcelHelper.readParcelableField(parcel, header, ShareTarget.CREATOR);
            } else {
                ParcelHelper.skipUnknownField(parcel, header);
            }
        }
        ParcelHelper.checkObjectEnd(parcel, end);
        return new ShareTargetHolder(shareTarget);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShareTargetHolder[size];
    }
}
