/*
 * Holds two strings with value equality, a hash and a Parcel form that writes first as field 1 and
 * second as field 2. FileInfo stores these in an array and compares that array element by element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

public final class StringPair extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);
    public String first;
    public String second;

    /**
     * Leaves both strings null.
     */
    private StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) o;
        // Objects.equals lets null strings match null strings.
        if (!Objects.equals(first, stringPair.first)) {
            return false;
        }
        if (!Objects.equals(second, stringPair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, so equal pairs hash alike.
        return Objects.hash(this.first, this.second);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int e = ParcelHelper.beginObjectHeader(dest, 20293);
        ParcelHelper.writeString(dest, 1, this.first);
        ParcelHelper.writeString(dest, 2, this.second);
        // Both strings have to be written before the header is closed with the start position e.
        ParcelHelper.finishObjectHeader(dest, e);
    }
}
