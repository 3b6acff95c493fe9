/*
 * Describes a file by size, Uri, name and an array of StringPair entries. It has value equality
 * based on contents, and a Parcel form whose fields 1 to 4 follow that same order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

import java.util.Arrays;

public final class FileInfo extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);
    public String name;
    public StringPair[] pairs;
    public long size;
    public Uri uri;

    /**
     * Leaves size at 0 and the other fields null.
     */
    private FileInfo() {
    }

    public FileInfo(long size, Uri uri, String name, StringPair[] pairs) {
        this.size = size;
        this.uri = uri;
        this.name = name;
        this.pairs = pairs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) o;
        if (!Objects.equals(Long.valueOf(this.size), Long.valueOf(fileInfo.size))) {
            return false;
        }
        if (!Objects.equals(this.uri, fileInfo.uri)) {
            return false;
        }
        if (!Objects.equals(this.name, fileInfo.name)) {
            return false;
        }
        // Arrays.equals compares the pairs element by element with StringPair.equals. Two
        // separately built arrays holding equal pairs match, and two null arrays match too.
        if (!Arrays.equals(this.pairs, fileInfo.pairs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the pairs by content, which keeps it consistent with the
        // element-wise equals above.
        return Objects.hash(Long.valueOf(this.size), this.uri, this.name, Integer.valueOf(Arrays.hashCode(this.pairs)));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int e = ParcelHelper.beginObjectHeader(dest, 20293);
        ParcelHelper.writeLong(dest, 1, this.size);
        ParcelHelper.writeParcelable(dest, 2, this.uri, flags);
        ParcelHelper.writeString(dest, 3, this.name);
        // The pairs go out as a typed array, and each StringPair writes itself with the given
        // flags.
        ParcelHelper.writeTypedArray(dest, 4, this.pairs, flags);
        ParcelHelper.finishObjectHeader(dest, e);
    }
}
