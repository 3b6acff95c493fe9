/*
 * Pairs a name with a ParcelByteArray. Equality and hashing are by value, and the Parcel form
 * writes the name as field 1 and the bytes as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;

import j$.util.Objects;

public final class NamedBytes extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    public ParcelByteArray bytes;
    public String name;

    /**
     * Leaves both fields null.
     */
    private NamedBytes() {
    }

    public NamedBytes(String name, ParcelByteArray bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NamedBytes)) {
            return false;
        }
        NamedBytes namedBytes = (NamedBytes) o;
        if (!Objects.equals(this.name, namedBytes.name)) {
            return false;
        }
        // ParcelByteArray's own equals decides this comparison, through Objects.equals.
        if (!Objects.equals(this.bytes, namedBytes.bytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, so equal objects hash alike.
        return Objects.hash(this.name, this.bytes);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int e = ParcelHelper.beginObjectHeader(dest, 20293);
        ParcelHelper.writeString(dest, 1, this.name);
        // The bytes are written as a nested header-framed object. ParcelByteArrayCreator reads
        // that object back, keeping its field 1.
        ParcelHelper.writeParcelable(dest, 2, this.bytes, flags);
        ParcelHelper.finishObjectHeader(dest, e);
    }
}
