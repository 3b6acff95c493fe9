package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the licence list: a shipped library and the raw resource holding its licence text.
 */
public final class License implements Parcelable {
    /** Builds License through its own Parcel constructor, as ParcelableCreator's case 13 does. */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new License(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new License[size];
        }
    };

    public final String libraryName;
    public final int textResource;

    public License(String libraryName, int textResource) {
        this.libraryName = libraryName;
        this.textResource = textResource;
    }

    public License(Parcel parcel) {
        this(parcel.readString(), parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(libraryName);
        parcel.writeInt(textResource);
    }

    /** The list shows the library's name. */
    @Override
    public String toString() {
        return libraryName;
    }
}
