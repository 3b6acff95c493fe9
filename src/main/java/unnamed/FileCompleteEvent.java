/*
 * File event that reports a finished file by its URI; two events are equal when their URIs are
 * equal, and hashing uses the URI alone.
 */
package unnamed;

import android.net.Uri;

public final class FileCompleteEvent implements FileEvent {
    public final Uri uri;

    public FileCompleteEvent(Uri uri) {
        // Rejects a null URI with NullPointerException, which hashCode relies on.
        uri.getClass();
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FileCompleteEvent) && Closeables.equal(this.uri, ((FileCompleteEvent) obj).uri);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "FileComplete(uri=" + this.uri + ")";
    }
}
