package unnamed;

import android.app.Application;

public final class ApplicationProvider implements Provider {
    private final MetricsReporter holder;

    /**
     * Returns the reporter's value cast to Application. A value of another type fails when get is
     * called.
     */
    public ApplicationProvider(MetricsReporter reporter) {
        this.holder = reporter;
    }

    @Override
    public final Application get() {
        return (Application) holder.value;
    }
}
