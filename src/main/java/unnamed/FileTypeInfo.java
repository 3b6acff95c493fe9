/*
 * Holds a uti string and a bundle ID as an immutable value with equality and hashing based on both
 * fields.
 */
package unnamed;

public final class FileTypeInfo {
    public final String uti;
    public final String bundleId;

    public FileTypeInfo(String uti, String bundleId) {
        this.uti = uti;
        this.bundleId = bundleId;
    }

    public final String getUti() {
        return this.uti;
    }

    /** getUti, as the archive extractor looks a MIME type up by it. */
    public final String getKey() {
        return getUti();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FileTypeInfo)) {
            return false;
        }

        FileTypeInfo other = (FileTypeInfo) obj;
        // Both fields are compared with dsr.f, and the checks stop at the first mismatch.
        if (!dsr.f(this.uti, other.uti)) {
            return false;
        }

        return dsr.f(this.bundleId, other.bundleId);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; uti "a" and bundleId "b" hash to 97 * 31 + 98 = 3105.
        return this.uti.hashCode() * 31 + this.bundleId.hashCode();
    }

    @Override
    public final String toString() {
        return "FileTypeInfo(uti=" + this.uti + ", bundleId=" + this.bundleId + ")";
    }
}
