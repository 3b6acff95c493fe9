package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The receive side's name for sharing a received file through ExpiringFileProvider. */
public final class FileProviderUtils {
    private FileProviderUtils() {}

    /** Companion.shareFile: registers the file and returns its expiring content URI. */
    public static Uri getUriForFile(Context context, File file) {
        return Companion.shareFile(context, file);
    }
}
