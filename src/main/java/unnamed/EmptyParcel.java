/*
 * Parcelable with no fields. writeToParcel emits only a 4-byte size header, which ParcelCreator
 * kind 0 reads back and skips.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getStability() {
        return 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a 0 placeholder, then seeks back and overwrites it with the byte count. Starting
        // at 100, the end is 104, so 4 is stored.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(0);
        int dataPosition2 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }
}
