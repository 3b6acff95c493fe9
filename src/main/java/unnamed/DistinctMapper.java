package unnamed;

import java.time.Duration;

/** How a retry schedule (Flows) spaces its attempts. */
public enum DistinctMapper {
    /** The first attempt at once, each later one after the schedule's delay. */
    DEFAULT;

    Duration delayBefore(int attempt, Duration delay) {
        return attempt == 0 ? Duration.ZERO : delay;
    }
}
