/*
 * Parcelable request made of an int array, a binder token and a mode that starts at 1. It is
 * written as one size-prefixed block that ParcelCreator kind 1 reads back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);
    public int[] ids;
    public int mode = 1;
    public IBinder token;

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
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeIntArray(this.ids);
        parcel.writeStrongBinder(this.token);
        // The reader takes the fields in exactly this order (ids, token, mode), so reordering them
        // breaks decoding.
        parcel.writeInt(this.mode);
        int dataPosition2 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }
}
