package unnamed;

import android.os.Looper;

/** Stands in for Guava's/Primes' thread checks: isMainThread. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
