package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;

public final class LegacyDocsStorageCheck extends FlagCheck {
    @Override
    protected final int classify(Context context, FlagIdentifier it) {
        if (!ObjectChecks.equal("com.google.android.apps.docs.storage.legacy", it.authority)) {
            return 3;
        }
        // A matching authority also needs its providing package to pass PackageTrust.isTrusted;
        // otherwise the result is 3.
        if (!PackageTrust.of(context).isTrusted(((ProviderInfo) it.providerInfo).packageName)) {
            return 3;
        }
        return 1;
    }

    public LegacyDocsStorageCheck() {
        super(0);
    }
}
