/*
 * decide returns 1 when dgr.e holds for the request's authority and the photos contentprovider
 * authority, and 3 otherwise.
 */
package unnamed;

import android.content.Context;

public final class PhotosProviderPolicy extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api request) {
        if (dgr.e(request.authority, "com.google.android.apps.photos.contentprovider")) {
            return 1;
        }
        return 3;
    }

    public PhotosProviderPolicy() {
        super(0);
    }
}
