/*
 * Builds a set of lazy values, each from a LocatorProvider holding this locator and a selector
 * number. It then attaches one ActivityTrackerImpl through the CallbackRegistry instance. The
 * first locator that finds no tracker creates one, registers it for the Application's activity
 * lifecycle callbacks and stores it in the registry. Later locators reuse that tracker and point
 * it at their own api.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds lazily created components and registers the activity tracker once per registry.
 */
public final class ServiceLocator {
    /**
     * Each selector number picks what its LocatorProvider builds for this locator.
     */
    public final LazyValue lazyFirst = LazyUtils.lazyOf(new LocatorProvider(this, 2));
    public final LazyValue lazySecond = LazyUtils.lazyOf(new LocatorProvider(this, 13));
    public final LazyValue lazyThird;
    public final LazyValue lazyFourth;
    public final LazyValue lazyFifth;
    public final LazyValue lazySixth;
    public final LazyValue lazySeventh;
    public final LazyValue lazyEighth;
    public final LazyValue lazyNinth;
    public final LazyValue lazyTenth;
    public final LazyValue lazyEleventh;
    public final LazyValue lazyTwelfth;
    public final CallbackRegistry registry;
    private final ActivityTracker callbacks;

    public ServiceLocator(final ScheduledExecutorService backgroundExecutorService, Api api, Application application) {
        LazyUtils.lazyOf(new LocatorProvider(this, 14));
        lazyThird = LazyUtils.lazyOf(new LocatorProvider(this, 15));
        lazyFourth = LazyUtils.lazyOf(new LocatorProvider(this, 16));
        lazyFifth = LazyUtils.lazyOf(new LocatorProvider(this, 3));
        lazySixth = LazyUtils.lazyOf(new LocatorProvider(this, 4));
        lazySeventh = LazyUtils.lazyOf(new LocatorProvider(this, 5));
        lazyEighth = LazyUtils.lazyOf(new LocatorProvider(this, 6));
        lazyNinth = LazyUtils.lazyOf(new LocatorProvider(this, 7));
        lazyTenth = LazyUtils.lazyOf(new LocatorProvider(this, 8));
        lazyEleventh = LazyUtils.lazyOf(new LocatorProvider(this, 9));
        lazyTwelfth = LazyUtils.lazyOf(new LocatorProvider(this, 10));
        LazyUtils.lazyOf(new LocatorProvider(this, 11));
        LazyUtils.lazyOf(new LocatorProvider(this, 12));
        this.registry = CallbackRegistry.getInstance();

        final ActivityTracker prevCallbacks = this.registry.tracker;
        // Only an empty registry slot leads to registration, so the application gets one tracker
        // for the registry. Later locators instead replace that tracker's api.
        if (prevCallbacks == null) {
            ActivityTrackerImpl newCallbacks = new ActivityTrackerImpl(api, backgroundExecutorService, registry);
            application.registerActivityLifecycleCallbacks(newCallbacks);

            this.registry.tracker = newCallbacks;
            this.callbacks = newCallbacks;
        } else {
            this.callbacks = prevCallbacks;
            ((ActivityTrackerImpl) prevCallbacks).api = api;
        }
    }
}
