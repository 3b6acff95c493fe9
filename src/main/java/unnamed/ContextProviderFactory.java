/*
 * Supplies a fresh ViewHelper on each get call, built from the Context that the wrapped source
 * returns.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider {
    private final ContextSourceProvider contextSource;

    public ContextProviderFactory(ContextSourceProvider contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final ViewHelper get() {
        // The cast requires the supplied source to be an AppContextSource, otherwise get throws
        // ClassCastException.
        Context context = ((AppContextSource) contextSource).get();
        return new ViewHelper(context);
    }
}
