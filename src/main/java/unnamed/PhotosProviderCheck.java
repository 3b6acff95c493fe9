/*
 * Returns 1 when the request's authority equals the named content-provider authority and 3
 * otherwise; argument order to the equality check does not change the result.
 */
package unnamed;

import android.content.Context;

public final class PhotosProviderCheck extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api it) {
        if (ObjectChecks.equal(it.authority, "com.google.android.apps.photos.contentprovider")) {
            return 1;
        }
        return 3;
    }

    public PhotosProviderCheck() {
        super(0);
    }
}
