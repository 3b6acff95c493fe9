/*
 * Classifies requests to the GMS file provider by what dhb.aO returns for the URI's path segments:
 * six known names yield 1, any other name yields 2, and other authorities yield 3.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public final class GmsFileProviderPolicy extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api request) {
        if (dgr.e("com.google.android.gms.fileprovider", request.authority)) {
            // The cast requires request.uri to be a Uri, and getClass() throws
            // NullPointerException if the segment list is null.
            List pathSegments = ((Uri) request.uri).getPathSegments();
            pathSegments.getClass();
            String str2 = (String) dhb.aO(pathSegments);
            // A null result becomes the empty string, which matches no case and so yields 2.
            if (str2 == null) {
                str2 = "";
            }
            // Each case checks the hash and then equals, since distinct strings can share a hash;
            // for example "download" returns 1 while "downloads" falls through to 2.
            switch (str2.hashCode()) {
                case -1741135899:
                    if (str2.equals("nearby_connections_files_deprecated")) {
                        return 1;
                    }
                    break;
                case -1257014963:
                    if (str2.equals("nearby_connections_files")) {
                        return 1;
                    }
                    break;
                case -283807843:
                    if (str2.equals("nearby_connections_secure_storage")) {
                        return 1;
                    }
                    break;
                case 265567223:
                    if (str2.equals("nearby_share_apks")) {
                        return 1;
                    }
                    break;
                case 265644035:
                    if (str2.equals("nearby_share_dcim")) {
                        return 1;
                    }
                    break;
                case 1427818632:
                    if (str2.equals("download")) {
                        return 1;
                    }
                    break;
            }
            return 2;
        }
        return 3;
    }

    public GmsFileProviderPolicy() {
        super(0);
    }
}
