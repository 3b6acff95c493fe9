/*
 * Immutable holder: the constructor stores the three references exactly as given, and nothing here
 * checks them for null or schedules, starts or shuts down work on the executor.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.ScheduledExecutorService;

/** ServiceFactory 5: a single-thread scheduled executor with the application it works for. */
public final class ScheduledWorker {
    public final ScheduledExecutorService executor;
    public final AppEnvironment environment;
    public final Application application;

    public ScheduledWorker(ScheduledExecutorService executor, AppEnvironment environment, Application application) {
        this.executor = executor;
        this.environment = environment;
        this.application = application;
    }
}
