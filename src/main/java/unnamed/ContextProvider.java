package unnamed;

import android.content.Context;

public final class ContextProvider implements Provider {
    private final MetricsReporter holder;

    /**
     * Returns the reporter's value cast to Context. A value of another type fails when get is
     * called.
     */
    public ContextProvider(MetricsReporter reporter) {
        this.holder = reporter;
    }

    @Override
    public final Context get() {
        return (Context) holder.value;
    }
}
