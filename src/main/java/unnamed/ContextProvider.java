/*
 * Supplies the Context by casting the value held in the wrapped cyj object on every get call.
 */
package unnamed;

import android.content.Context;

public class ContextProvider implements Provider, AppContextSource {
    private final cyj holder;

    public ContextProvider(cyj reporter) {
        this.holder = reporter;
    }

    @Override
    public final Context get() {
        return (Context) holder.value;
    }
}
