package unnamed;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A retry schedule: the delay between attempts and how many attempts there are (the first build's
 * csp; RetryRunner.retryWith waits each delay it yields before an attempt).
 */
public final class Flows {
    final Duration delay;
    final int attempts;

    private Flows(Duration delay, int attempts) {
        this.delay = delay;
        this.attempts = attempts;
    }

    /** A schedule of the given number of attempts, the given delay apart. */
    public static Flows retryPolicy(Duration delay, int attempts) {
        return new Flows(delay, attempts);
    }

    /** The wait before each attempt, as the mode spaces them. */
    public Iterable<Duration> backoffDelays(DistinctMapper mode) {
        List<Duration> delays = new ArrayList<>();
        for (int attempt = 0; attempt < attempts; attempt++) {
            delays.add(mode.delayBefore(attempt, delay));
        }
        return delays;
    }
}
