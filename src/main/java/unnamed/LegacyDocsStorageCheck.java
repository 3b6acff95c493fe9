package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;

public final class LegacyDocsStorageCheck extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api it) {
        if (!ObjectChecks.equal("com.google.android.apps.docs.storage.legacy", it.authority)) {
            return 3;
        }
        // A matching authority also needs its providing package to pass the signature check;
        // otherwise the result is 3.
        if (!aay.a(context).b(((ProviderInfo) it.providerInfo).packageName)) {
            return 3;
        }
        return 1;
    }

    public LegacyDocsStorageCheck() {
        super(0);
    }
}
