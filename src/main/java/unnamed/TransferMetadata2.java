/*
 * A transfer record: two flags, a long id, a label, raw byte chunks, FilePayload entries and
 * ParcelByteArray entries. It has value equality, a hash, and a Parcel form whose fields 1 to 7
 * follow constructor order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;

import j$.util.Objects;

import java.util.Arrays;

public final class TransferMetadata2 extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);
    public byte[][] chunks;
    public ParcelByteArray[] bytesList;
    public boolean flagA;
    public boolean flagB;
    public long id;
    public String label;
    public FilePayload[] files;

    /**
     * Leaves the flags false, the id 0 and every reference null.
     */
    private TransferMetadata2() {
    }

    public TransferMetadata2(boolean flagA, long id, String label, byte[][] chunks, FilePayload[] files, boolean flagB, ParcelByteArray[] bytesList) {
        this.flagA = flagA;
        this.id = id;
        this.label = label;
        this.chunks = chunks;
        this.files = files;
        this.flagB = flagB;
        this.bytesList = bytesList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferMetadata2)) {
            return false;
        }
        TransferMetadata2 transferMetadata2 = (TransferMetadata2) o;
        if (!Objects.equals(Boolean.valueOf(this.flagA), Boolean.valueOf(transferMetadata2.flagA))) {
            return false;
        }
        if (!Objects.equals(Long.valueOf(this.id), Long.valueOf(transferMetadata2.id))) {
            return false;
        }
        if (!Objects.equals(this.label, transferMetadata2.label)) {
            return false;
        }
        // For a byte[][], Arrays.equals compares the inner arrays with their own equals, which
        // means by reference. Two copies of the same bytes in separate arrays therefore do not
        // match.
        if (!Arrays.equals(this.chunks, transferMetadata2.chunks)) {
            return false;
        }
        // The files are compared element by element with FilePayload.equals, which compares byte
        // content.
        if (!Arrays.equals(this.files, transferMetadata2.files)) {
            return false;
        }
        if (!Objects.equals(Boolean.valueOf(this.flagB), Boolean.valueOf(transferMetadata2.flagB))) {
            return false;
        }
        if (!Arrays.equals(this.bytesList, transferMetadata2.bytesList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // deepHashCode hashes the chunk contents. Equal objects share the same inner arrays, so
        // their hashes still agree.
        return Objects.hash(Boolean.valueOf(this.flagA), Long.valueOf(this.id), this.label, Integer.valueOf(Arrays.deepHashCode(this.chunks)), Integer.valueOf(Arrays.hashCode(this.files)), Boolean.valueOf(this.flagB), Integer.valueOf(Arrays.hashCode(this.bytesList)));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int e = ParcelHelper.beginObjectHeader(dest, 20293);
        ParcelHelper.writeBoolean(dest, 1, this.flagA);
        ParcelHelper.writeLong(dest, 2, this.id);
        ParcelHelper.writeString(dest, 3, this.label);
        // The chunks are written as an array of byte arrays, one entry per inner array.
        ParcelHelper.writeByteArrayArray(dest, 4, this.chunks);
        // Files and byte lists are written as typed arrays, and each element writes itself with
        // the flags.
        ParcelHelper.writeTypedArray(dest, 5, this.files, flags);
        ParcelHelper.writeBoolean(dest, 6, this.flagB);
        ParcelHelper.writeTypedArray(dest, 7, this.bytesList, flags);
        ParcelHelper.finishObjectHeader(dest, e);
    }
}
