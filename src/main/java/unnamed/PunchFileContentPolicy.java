/*
 * decide returns 1 when dgr.e holds for the punch file_content authority and the request's
 * authority, and 3 otherwise, ignoring the Context.
 */
package unnamed;

import android.content.Context;

public final class PunchFileContentPolicy extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api request) {
        if (dgr.e("com.google.android.apps.docs.editors.punch.file_content", request.authority)) {
            return 1;
        }
        return 3;
    }

    public PunchFileContentPolicy() {
        super(0);
    }
}
