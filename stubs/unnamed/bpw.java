package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;

/** Stands in for the metrics library's activity-lifecycle callbacks; {@link #b} are its flags. Records nothing. */
public final class bpw implements bpt, Application.ActivityLifecycleCallbacks {
    public eoy b;
    private final ScheduledExecutorService executor;
    private final bpu monitor;

    public bpw(eoy flags, ScheduledExecutorService executor, bpu monitor) {
        this.b = flags;
        this.executor = executor;
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
