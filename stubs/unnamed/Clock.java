package unnamed;

import android.os.SystemClock;

/** Stands in for the Primes library's clock: {@link #now()} is the milliseconds since boot. */
public class Clock {
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
