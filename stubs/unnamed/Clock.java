package unnamed;

import android.os.SystemClock;

/** Stands in for the Primes library's clock: {@link #now()} is the milliseconds since boot. */
public class Clock {
    public Clock() {
    }

    /** The kind the module provider builds it with; there is one clock. */
    public Clock(int kind) {
    }

    /** Phenotype's name for the clock of a source; there is one clock. */
    public static Clock of(Object source) {
        return new Clock();
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
