/*
 * decide returns 1 when dgr.e holds for the kix file_content authority and the request's
 * authority, and 3 otherwise, ignoring the Context.
 */
package unnamed;

import android.content.Context;

public final class KixFileContentPolicy extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api request) {
        if (dgr.e("com.google.android.apps.docs.editors.kix.file_content", request.authority)) {
            return 1;
        }
        return 3;
    }

    public KixFileContentPolicy() {
        super(0);
    }
}
