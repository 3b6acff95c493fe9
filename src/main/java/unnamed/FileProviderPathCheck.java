/*
 * Decides whether a file-provider URI may be used by checking its authority, then its leading path
 * segment against a fixed set of root names. Other authorities get 3 at once, so the path is read
 * only for the one accepted authority.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public final class FileProviderPathCheck extends ContentProviderPolicy {
    /**
     * Returns 3 for any other authority, 1 when the first path segment (the provider's root) is a listed root, and 2
     * otherwise.
     */
    @Override
    protected final int decide(Context context, Api it) {
        // The empty default stands in when the segment lookup returns null; its hash matches no
        // case, so the result is 2.
        String str = "";
        if (!ObjectChecks.equal("com.google.android.gms.fileprovider", it.authority)) {
            return 3;
        }
        List<String> pathSegments = ((Uri) it.uri).getPathSegments();
        String str2 = (String) dhb.aO(pathSegments);
        if (str2 != null) {
            str = str2;
        }
        // Only the known Nearby file roots are accepted.
        switch (str.hashCode()) {
            case -1741135899:
                if (!str.equals("nearby_connections_files_deprecated")) {
                    break;
                }
                return 1;
            case -1257014963:
                if (!str.equals("nearby_connections_files")) {
                    break;
                }
                return 1;
            case -283807843:
                if (!str.equals("nearby_connections_secure_storage")) {
                    break;
                }
                return 1;
            case 265567223:
                if (!str.equals("nearby_share_apks")) {
                    break;
                }
                return 1;
            case 265644035:
                if (!str.equals("nearby_share_dcim")) {
                    break;
                }
                return 1;
            case 1427818632:
                if (!str.equals("download")) {
                    break;
                }
                return 1;
            default:
                return 2;
        }
        return 2;
    }

    public FileProviderPathCheck() {
        super(0);
    }
}
