/*
 * Stands in for the safe content-resolver library's opener: a content: URI is judged by the policy before it
 * is opened, a file: URI after it is opened (the checks are {@link ContentStreams}'), an android.resource: URI
 * is opened as it is, and any other scheme is refused.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class UriOpener {
    private UriOpener() {}

    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri, ContentStreamMode mode)
            throws IOException {
        String scheme = uri.getScheme();
        if ("android.resource".equals(scheme)) {
            return context.getContentResolver().openFileDescriptor(uri, "r");
        }
        if ("content".equals(scheme)) {
            if (!isContentUriAllowed(context, uri, 1, mode)) {
                throw new FileNotFoundException("Can't open content uri.");
            }
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            checkNotNull(descriptor);
            return descriptor;
        }
        if (!"file".equals(scheme)) {
            throw new FileNotFoundException("Unsupported scheme");
        }
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        try {
            ContentStreams.validate(context, descriptor, uri, mode);
        } catch (FileNotFoundException e) {
            ContentStreams.closeQuietly(descriptor, e);
            throw e;
        } catch (IOException e) {
            FileNotFoundException wrapped = new FileNotFoundException("Validation failed.");
            wrapped.initCause(e);
            ContentStreams.closeQuietly(descriptor, wrapped);
            throw wrapped;
        }
        return descriptor;
    }

    public static InputStream openInputStream(Context context, Uri uri, ContentStreamMode mode) throws IOException {
        return new ParcelFileDescriptor.AutoCloseInputStream(openFileDescriptor(context, uri, mode));
    }

    public static InputStream open(Context context, Uri uri, ContentStreamMode mode) throws IOException {
        return openInputStream(context, uri, mode);
    }

    public static boolean isContentUriAllowed(Context context, Uri uri, int access, ContentStreamMode mode) {
        return ContentStreams.canOpen(context, uri, access, mode);
    }

    public static void checkNotNull(Object descriptor) throws FileNotFoundException {
        ContentStreams.requireOpened(descriptor);
    }

    public static void validateFileDescriptor(Context context, ParcelFileDescriptor descriptor, Uri uri,
            ContentStreamMode mode) throws IOException {
        ContentStreams.validate(context, descriptor, uri, mode);
    }

    public static void closeWithCause(AssetFileDescriptor descriptor, Throwable cause) {
        ContentStreams.closeAssetQuietly(descriptor, cause);
    }
}
