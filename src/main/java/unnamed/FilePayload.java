/*
 * Holds file content in up to three forms (raw bytes, a ParcelFileDescriptor and a Uri), together
 * with a size. Equality compares the byte content together with the other three fields. The Parcel
 * form writes bytes, descriptor, size and Uri as fields 1 to 4.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import j$.util.Objects;

import java.util.Arrays;

public final class FilePayload extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
    public byte[] bytes;
    public ParcelFileDescriptor descriptor;
    public long size;
    public Uri uri;

    /**
     * Leaves size at 0 and all references null.
     */
    private FilePayload() {
    }

    public FilePayload(byte[] bytes, ParcelFileDescriptor descriptor, long size, Uri uri) {
        this.bytes = bytes;
        this.descriptor = descriptor;
        this.size = size;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilePayload)) {
            return false;
        }
        FilePayload filePayload = (FilePayload) o;
        // Bytes are compared by content, so two distinct arrays with the same bytes are equal. Two
        // null arrays are also equal.
        if (!Arrays.equals(this.bytes, filePayload.bytes)) {
            return false;
        }
        // The descriptor is compared through Objects.equals, so ParcelFileDescriptor's own equals
        // decides this part.
        if (!Objects.equals(this.descriptor, filePayload.descriptor)) {
            return false;
        }
        if (!Objects.equals(Long.valueOf(this.size), Long.valueOf(filePayload.size))) {
            return false;
        }
        if (!Objects.equals(this.uri, filePayload.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the bytes with Arrays.hashCode matches the content comparison in equals.
        return Objects.hash(Integer.valueOf(Arrays.hashCode(this.bytes)), this.descriptor, Long.valueOf(this.size), this.uri);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int e = ParcelHelper.beginObjectHeader(dest, 20293);
        ParcelHelper.writeByteArray(dest, 1, this.bytes);
        // The descriptor and the Uri are each written as a nested Parcelable and get the caller's
        // flags.
        ParcelHelper.writeParcelable(dest, 2, this.descriptor, flags);
        ParcelHelper.writeLong(dest, 3, this.size);
        ParcelHelper.writeParcelable(dest, 4, this.uri, flags);
        ParcelHelper.finishObjectHeader(dest, e);
    }
}
