package unnamed;

import android.os.Parcelable;

/** The base of the app's self-describing parcelables (see {@link SafeParcel} for the format). */
public abstract class AbstractParcelable implements Parcelable {
    public AbstractParcelable() {
    }

    /** The argument only tells the generated subclasses apart. */
    public AbstractParcelable(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
