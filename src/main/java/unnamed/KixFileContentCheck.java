/*
 * Returns 1 when the request's authority equals the named editor file-content authority and 3 for
 * any other, with no package or path check.
 */
package unnamed;

import android.content.Context;

public final class KixFileContentCheck extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api it) {
        if (ObjectChecks.equal("com.google.android.apps.docs.editors.kix.file_content", it.authority)) {
            return 1;
        }
        return 3;
    }

    public KixFileContentCheck() {
        super(0);
    }
}
