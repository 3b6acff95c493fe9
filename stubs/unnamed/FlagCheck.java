/* Stands in for the safe content-resolver library's provider policy under the name the first build's policies give it: classify is its decision (1 allow, 2 deny, 3 no opinion). */
package unnamed;

import android.content.Context;

public abstract class FlagCheck extends ContentProviderPolicy {
    protected FlagCheck(int kind) {
        super(kind);
    }

    @Override
    protected int decide(Context context, Api request) {
        return classify(context, request);
    }

    protected abstract int classify(Context context, FlagIdentifier request);
}
