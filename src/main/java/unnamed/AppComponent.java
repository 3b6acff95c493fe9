/*
 * Wires up the application's shared components. Each cio field holds what chh.H returns for a blh
 * carrying this component and its own integer index. The constructor then attaches one
 * activity-lifecycle callback to the Application. That callback is stored on the bpu monitor from
 * bpu.e(), so a later construction against the same monitor reuses it instead of registering
 * again, and only swaps in the new flags.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent {
    /**
     * Field initializers run before the constructor body, so this index-2 blh is created before
     * every other one.
     */
    public final cio lifecycle = chh.H(new blh(this, 2));
    public final cio primaryService;
    public final cio secondaryService;
    public final cio dataStore;
    public final cio settings;
    public final cio preferences;
    public final cio networkMonitor;
    public final cio scheduler;
    public final cio transferStore;
    public final cio clientFactory;
    public final cio transferMap;
    public final cio notifier;
    public final cio permissions;
    public final cio accountStore;
    /** The event metric of the call recorder's twelfth request type (ViewWrapper.dispatchByType). */
    public final cio taskQueue;
    public final bpu lifecycleMonitor;
    private final bpt callbacks;

    public AppComponent(ScheduledExecutorService backgroundExecutor, eoy primaryFlags, Application application) {
        this.primaryService = chh.H(new blh(this, 17));
        // The results for indices 18 and 13 are created but not kept in a field.
        chh.H(new blh(this, 18));
        this.secondaryService = chh.H(new blh(this, 3));
        this.dataStore = chh.H(new blh(this, 4));
        this.settings = chh.H(new blh(this, 5));
        this.preferences = chh.H(new blh(this, 6));
        this.networkMonitor = chh.H(new blh(this, 7));
        this.scheduler = chh.H(new blh(this, 8));
        this.transferStore = chh.H(new blh(this, 9));
        this.clientFactory = chh.H(new blh(this, 10));
        this.transferMap = chh.H(new blh(this, 11));
        this.notifier = chh.H(new blh(this, 12));
        chh.H(new blh(this, 13));
        this.taskQueue = chh.H(new blh(this, 14));
        this.permissions = chh.H(new blh(this, 15));
        this.accountStore = chh.H(new blh(this, 16));
        bpu monitor = bpu.e();
        this.lifecycleMonitor = monitor;
        bpt existingCallbacks = monitor.c;
        // Only the first construction registers callbacks with the Application; storing them in
        // monitor.c sends every later instance to the else branch.
        if (existingCallbacks == null) {
            bpw lifecycleCallbacks = new bpw(primaryFlags, backgroundExecutor, monitor);
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            monitor.c = lifecycleCallbacks;
            this.callbacks = lifecycleCallbacks;
        } else {
            this.callbacks = existingCallbacks;
            ((bpw) existingCallbacks).b = primaryFlags;
        }
    }
}
