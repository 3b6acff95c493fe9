package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Switches the app's own manifest components and keeps the gesture support that the mosey
 * service reports.
 */
public final class UriUtils {
  /** The preferences file and key that hold the last gesture support applied. */
  private static final String PREFERENCES = "mosey_service";
  private static final String GESTURE_SUPPORTED = "gesture_supported";

  /**
   * Enables or disables the named component of this package. The app keeps running, since the
   * caller is usually the app itself.
   */
  public static void setComponentEnabled(Context context, String className, boolean enabled) {
    context.getPackageManager().setComponentEnabledSetting(
        new ComponentName(context.getPackageName(), className),
        enabled
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);
  }

  /** Records whether the device supports the sharing gesture, as the mosey service reports it. */
  public void updateGestureSupport(Context context, boolean supported) {
    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(GESTURE_SUPPORTED, supported)
        .apply();
  }

  /**
   * A lazy dispatcher over a cached thread pool whose threads are named by the format (numbered from 0) and run
   * at the given priority (1 to 10), as {@link Helpers#lazyPool} builds the shared ones.
   */
  public static LazyValue lazyExecutor(String nameFormat, int threadPriority) {
    return new SynchronizedLazy(() -> {
      AtomicInteger count = new AtomicInteger();
      PriorityThreadFactory priorities = new PriorityThreadFactory(threadPriority);
      return new ExecutorDispatcher(Executors.newCachedThreadPool(runnable -> {
        Thread thread = priorities.newThread(runnable);
        thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
        return thread;
      }));
    });
  }
}
