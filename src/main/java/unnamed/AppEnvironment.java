package unnamed;

import android.app.Application;

/** The application a scheduled worker (ServiceFactory 5) runs for. */
public final class AppEnvironment {
    public final Application application;

    public AppEnvironment(Application application) {
        this.application = application;
    }
}
