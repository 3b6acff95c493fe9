/*
 * Stands in for the safe content-resolver library's provider policy. A policy answers for one
 * request: 1 allow, 2 deny, 3 no opinion. Policies override decide, or resolveAccess (the same
 * decision under the other called name).
 */
package unnamed;

import android.content.Context;

public abstract class ContentProviderPolicy {
    protected ContentProviderPolicy(int kind) {
    }

    protected int decide(Context context, Api request) {
        return resolveAccess(context, request);
    }

    protected int resolveAccess(Context context, ProviderRequest request) {
        return 3;
    }
}
