/* Stands in for the safe content-resolver library's openers (the library of ContentStreams): a URI is
 * opened for reading through the content resolver after ContentStreams' checks under the mode - a
 * content: URI is judged before it is opened, a file: URI after. */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class UriOpener {
    private UriOpener() {}

    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri, ContentStreamMode mode)
            throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String scheme = uri.getScheme();
        if ("android.resource".equals(scheme)) {
            return resolver.openFileDescriptor(uri, "r");
        }
        if ("content".equals(scheme)) {
            if (!ContentStreams.canOpen(context, uri, 1, mode)) {
                throw new FileNotFoundException("Can't open content uri.");
            }
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            ContentStreams.requireOpened(descriptor);
            return descriptor;
        }
        if ("file".equals(scheme)) {
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            try {
                ContentStreams.validate(context, descriptor, uri, mode);
            } catch (IOException e) {
                ContentStreams.closeQuietly(descriptor, e);
                throw e;
            }
            return descriptor;
        }
        throw new FileNotFoundException("Unsupported scheme");
    }

    public static InputStream openInputStream(Context context, Uri uri, ContentStreamMode mode) throws IOException {
        return new ParcelFileDescriptor.AutoCloseInputStream(openFileDescriptor(context, uri, mode));
    }

    /** openInputStream under the name the send side uses. */
    public static InputStream open(Context context, Uri uri, ContentStreamMode mode) throws IOException {
        return openInputStream(context, uri, mode);
    }
}
