/* Stands in for a Primes supplier over the application context (kind 4), memoized by chh.H; it supplies the context. */
package unnamed;

import android.content.Context;

public final class ays implements cio {
    private final Context context;
    private final int kind;

    public ays(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object bK() {
        return context;
    }
}
