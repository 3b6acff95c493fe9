/*
 * Holds a file, its display name, MIME type and an expiration timestamp in final fields, with
 * field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import java.io.File;

public class FileMetadata {

    public final File file;
    public final String displayName;
    public final String mimeType;
    public final long expirationTimestamp;

    public FileMetadata(File file, String displayName, String mimeType, long expirationTimestamp) {
        // A null mimeType is rejected with a NullPointerException, while the other arguments are
        // stored unchecked.
        mimeType.getClass();
        this.file = file;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.expirationTimestamp = expirationTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all four fields must match, with the
        // timestamp compared by plain ==.
        if (this != other) {
            if (!(other instanceof FileMetadata)) return false;
            FileMetadata that = (FileMetadata) other;
            if (!FileUtils.areEqual(this.file, that.file)) return false;
            else if (!FileUtils.areEqual(this.displayName, that.displayName))
                return false;
            else if (!FileUtils.areEqual(this.mimeType, that.mimeType)) return false;
            else return this.expirationTimestamp == that.expirationTimestamp;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Parts are combined with the usual multiplier of 31, and file and displayName must be
        // non-null here. With part hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 =
        // 31810, and large values wrap on int overflow.
        return (((((this.file.hashCode() * 31) + this.displayName.hashCode()) * 31) + this.mimeType.hashCode()) * 31) + ObjectUtils.hashLong(this.expirationTimestamp);
    }

    @Override
    public String toString() {
        return "FileMetadata(file=" + this.file + ", displayName=" + this.displayName + ", mimeType=" + this.mimeType + ", expirationTimestamp=" + this.expirationTimestamp + ")";
    }
}
