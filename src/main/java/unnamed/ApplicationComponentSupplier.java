package unnamed;

import android.app.Application;

/** Builds the application's singleton component for {@link djn} (Hilt's ComponentSupplier of the application). */
public final class ApplicationComponentSupplier {
    private final Application application;

    public ApplicationComponentSupplier(Application application, Object marker) {
        this.application = application;
    }

    public Object get() {
        return new AppSingletonComponent(new cyj(application));
    }
}
