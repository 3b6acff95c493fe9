/* Stands in for Hilt's ServiceComponentManager: builds the service's component once, from the application's
 * singleton component (the application must be an injected one, {@link dju}). */
package unnamed;

import android.app.Application;
import android.app.Service;

public final class djp implements dju {
    private final Service service;
    private Object component;

    public djp(Service service) {
        this.service = service;
    }

    @Override
    public synchronized Object f() {
        if (component == null) {
            Application application = service.getApplication();
            Checks.checkState(application instanceof dju, "Hilt service must be attached to an injected Application");
            component = new SharingServiceComponent((AppSingletonComponent) ((dju) application).f(), service);
        }
        return component;
    }
}
