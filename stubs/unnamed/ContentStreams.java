/*
 * Stands in for the safe content-resolver library's checks around opening a URI: a content: URI
 * is judged by the mode's policies before it is opened, a file: URI after it is opened. An
 * external mode (a URI from outside the app) opens neither the app's own providers nor files in
 * its data directory unless a policy allows it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ContentStreams {
    /** The open flags a caller starts from; nothing reads them. */
    public static final int DEFAULT_FLAGS = 0;

    private ContentStreams() {}

    /** Whether a content: URI may be opened under the mode (access 1 = read). */
    public static boolean canOpen(Context context, Uri uri, int access, ContentStreamMode mode) {
        String authority = uri.getAuthority();
        ProviderInfo info =
            authority == null ? null : context.getPackageManager().resolveContentProvider(authority, 0);
        if (info == null) {
            return false;
        }
        int decision = decide(context, new Api(authority, uri, info), mode);
        if (decision != 3) {
            return decision == 1;
        }
        return mode.isInternal || !context.getPackageName().equals(info.packageName);
    }

    /** Checks an opened file: URI; a refused one throws FileNotFoundException. */
    public static void validate(Context context, ParcelFileDescriptor descriptor, Uri uri, ContentStreamMode mode)
            throws IOException {
        if (mode.isInternal) {
            return;
        }
        String path = new File(uri.getPath()).getCanonicalPath();
        String dataDir = context.getDataDir().getCanonicalPath();
        if (path.equals(dataDir) || path.startsWith(dataDir + File.separator)) {
            throw new FileNotFoundException("Can't open a file in the app's data directory.");
        }
    }

    /** A provider may answer an open with null; that counts as a missing file. */
    public static void requireOpened(Object descriptor) throws FileNotFoundException {
        if (descriptor == null) {
            throw new FileNotFoundException("The provider returned no file descriptor.");
        }
    }

    /**
     * Opens an "android.resource", "content" or "file" URI for reading under the mode: a content:
     * URI is judged before it is opened, a file: URI after.
     */
    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri, ContentStreamMode mode)
            throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String scheme = uri.getScheme();
        if ("android.resource".equals(scheme)) {
            return resolver.openFileDescriptor(uri, "r");
        }
        if ("content".equals(scheme)) {
            if (!canOpen(context, uri, 1, mode)) {
                throw new FileNotFoundException("Can't open content uri.");
            }
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            requireOpened(descriptor);
            return descriptor;
        }
        if (!"file".equals(scheme)) {
            throw new FileNotFoundException("Unsupported scheme");
        }
        ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
        try {
            validate(context, descriptor, uri, mode);
        } catch (IOException e) {
            closeQuietly(descriptor, e);
            throw e;
        }
        return descriptor;
    }

    /** The same checks as openFileDescriptor, for a read stream. */
    public static InputStream openInputStream(Context context, Uri uri, ContentStreamMode mode) throws IOException {
        return new ParcelFileDescriptor.AutoCloseInputStream(openFileDescriptor(context, uri, mode));
    }

    public static void closeQuietly(ParcelFileDescriptor descriptor, Throwable cause) {
        close(descriptor, cause);
    }

    public static void closeAssetQuietly(AssetFileDescriptor descriptor, Throwable cause) {
        close(descriptor, cause);
    }

    private static int decide(Context context, Api request, ContentStreamMode mode) {
        int decision = decide(context, request, mode.sourcePolicies);
        return decision != 3 ? decision : decide(context, request, mode.fallbackPolicies);
    }

    private static int decide(Context context, Api request, List policies) {
        for (Object policy : policies) {
            int decision = ((ContentProviderPolicy) policy).decide(context, request);
            if (decision != 3) {
                return decision;
            }
        }
        return 3;
    }

    private static void close(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            cause.addSuppressed(e);
        }
    }
}
