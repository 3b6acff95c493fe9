/*
 * Decides whether coroutine work on an IoContext is watched for stalls. wrapWithWatcher reads two
 * limits from FeatureFlags and either wraps the context in a TimedTaskDispatcher built around a
 * StallWatchdog from the provider, or logs and returns the original context.
 */
package unnamed;

import java.time.Duration;

public final class CoroutineWatchers {
    public static final CoroutineWatchers INSTANCE;
    private static final LogTag logger;

    static {
        CoroutineWatchers coroutineWatchers = new CoroutineWatchers();
        INSTANCE = coroutineWatchers;
        logger = LogTag.of("com/google/android/mosey/concurrency/CoroutineModule");
    }

    public static final IoContext wrapWithWatcher(IoContext ioContext, SettingsProvider settingsProvider) {
        long timeLimit = FeatureFlags.INSTANCE.getWatcherLimits().getTimeLimitMillis();
        long maxWarningDelayMillis = FeatureFlags.INSTANCE.getWatcherLimits().getMaxWarningDelayMillis();
        // Both limits must be positive; with timeLimit=0 or maxWarningDelayMillis=0 no watchdog is
        // built and ioContext comes back unchanged.
        if (timeLimit > 0 && maxWarningDelayMillis > 0) {
            StallWatchdog stallWatchdog = (StallWatchdog) settingsProvider.get();
            Duration ofMillis = Duration.ofMillis(timeLimit);
            ofMillis.getClass();
            Duration ofMillis2 = Duration.ofMillis(Closeables.min(maxWarningDelayMillis, timeLimit));
            ofMillis2.getClass();
            ioContext.getClass();
            return new TimedTaskDispatcher(stallWatchdog, ioContext, ofMillis, ofMillis2);
        }
        ((LogBuilder) logger.newEntry().withId(243)).logFormatted("Coroutine watcher disabled: invalid configuration (timeLimit=%d ms, maxWarningDelay=%d ms)", timeLimit, maxWarningDelayMillis);
        return ioContext;
    }
}
