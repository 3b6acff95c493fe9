/*
 * Content provider policy that returns 2 when the request URI's authority contains character code
 * 64 and checkPermission returns 0 for INTERACT_ACROSS_USERS, and returns 3 otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

final class UserAuthorityCheck extends ContentProviderPolicy {
    @Override
    protected final int resolveAccess(Context context, ProviderRequest request) {
        Uri uri = (Uri) request.uri;
        String authority = uri.getAuthority();
        // Requires a URI with an authority, since getAuthority returns null otherwise.
        int index = authority.lastIndexOf(64);
        if (index >= 0 && ObjectsUtil.checkPermission(context, "android.permission.INTERACT_ACROSS_USERS") == 0) {
            return 2;
        }
        return 3;
    }

    public UserAuthorityCheck() {
        super(0);
    }
}
