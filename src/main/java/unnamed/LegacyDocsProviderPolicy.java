/*
 * For the legacy docs storage authority, decide returns 1 only if aay.a(context).b holds for the
 * provider's package name, else 3; other authorities also yield 3.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;

public final class LegacyDocsProviderPolicy extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api request) {
        if (dgr.e("com.google.android.apps.docs.storage.legacy", request.authority)) {
            return aay.a(context).b(((ProviderInfo) request.providerInfo).packageName) ? 1 : 3;
        }
        return 3;
    }

    public LegacyDocsProviderPolicy() {
        super(0);
    }
}
