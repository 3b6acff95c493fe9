/*
 * Holds a singleton instance and one shared LogTag, both created once in the static initializer;
 * the class has no other behavior.
 */
package unnamed;

public final class CoroutineWatcherLogging {
    public static final CoroutineWatcherLogging INSTANCE;
    public static final LogTag logger;

    static {
        CoroutineWatcherLogging coroutineWatcherLogging = new CoroutineWatcherLogging();
        INSTANCE = coroutineWatcherLogging;
        logger = LogTag.of("com/google/android/mosey/concurrency/CoroutineWatcherModule");
    }
}
