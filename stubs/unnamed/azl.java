/* Stands in for Primes' activity-lifecycle and component callbacks: a holds the registered listeners ({@link azj}). */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class azl implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    public static int c;
    public final List<azj> a = new CopyOnWriteArrayList<>();

    /**
     * Callbacks here are empty, so listeners in a hear nothing, unlike Primes, which passes events
     * on.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
    @Override public void onConfigurationChanged(Configuration newConfig) {}
    @Override public void onLowMemory() {}
}
