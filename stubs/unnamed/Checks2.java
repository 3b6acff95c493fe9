/*
 * Stands in for AndroidX collection's RuntimeHelpers (throwIndexError throws an
 * ArrayIndexOutOfBoundsException) and, under the same short name, the Primes clock the watchdog and
 * the link controller read (the elapsed-realtime clock: nowMillis, u, elapsedTime).
 */
package unnamed;

import android.os.SystemClock;

import java.time.Duration;

public class Checks2 {
    public static void throwIndexError(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /** Milliseconds since boot. */
    public static long nowMillis() {
        return SystemClock.elapsedRealtime();
    }

    /** nowMillis, as the watched tasks mark their start. */
    public static long u() {
        return nowMillis();
    }

    /** The time since boot. */
    public static Duration elapsedTime() {
        return Duration.ofMillis(nowMillis());
    }
}
