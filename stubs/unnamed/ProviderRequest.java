/*
 * Stands in for two Google library request types merged under one name: the URI a content-provider
 * policy judges (safe content-resolver library; {@link Api} adds the provider) and the file-storage
 * call that opens a URI with an opener (storage library's open(uri, opener)).
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class ProviderRequest {
    public final Object uri;

    public ProviderRequest(Object uri) {
        this.uri = uri;
    }

    /** Opens the URI as the options ask; a file: URI opens to its File. */
    public Object open(Uri uri, FileOpenOptions options) throws IOException {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IOException("Cannot open as a file: " + uri);
        }
        return new File(uri.getPath());
    }
}
