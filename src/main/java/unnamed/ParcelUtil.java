package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The binder interfaces' parcel helpers, as some stubs name them; see {@link ParcelCodecs}. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelCodecs.readTypedObject(parcel, creator);
    }

    public static void ensureFullyRead(Parcel parcel) {
        ParcelCodecs.enforceNoDataAvail(parcel);
    }
}
