package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a discovered target is relative to this device, sent with a distance update
 * (ShareTargetUpdate field 3). Nothing in the app measures one, so it carries no fields yet.
 */
public final class SharePosition extends AbstractParcelable {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.finishObjectHeader(parcel, ParcelHelper.beginObjectHeader(parcel, 20293));
    }

    public static final Parcelable.Creator<SharePosition> CREATOR = new Parcelable.Creator<SharePosition>() {
        @Override
        public SharePosition createFromParcel(Parcel parcel) {
            int end = ParcelHelper.readHeaderEnd(parcel);
            parcel.setDataPosition(end);
            return new SharePosition();
        }

        @Override
        public SharePosition[] newArray(int size) {
            return new SharePosition[size];
        }
    };
}
