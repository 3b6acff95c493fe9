package unnamed;

/**
 * The debugging flags. The code gives no default for them, so each has the plainest value that
 * lets the jobs run, set here: all off.
 */
public final class DebugFlags {
    private static final boolean VERBOSE_LOGGING = false;
    private static final boolean DEBUG_LOGGING = false;
    private static final boolean ASYNC_TRANSFER = false;
    private static final boolean TIMED_SCAN = false;

    public static final DebugFlags values = new DebugFlags();

    private DebugFlags() {
    }

    public static boolean isVerboseLogging() {
        return VERBOSE_LOGGING;
    }

    public static boolean isDebugLoggingEnabled() {
        return DEBUG_LOGGING;
    }

    public static boolean isAsyncTransferEnabled() {
        return ASYNC_TRANSFER;
    }

    public final DebugFlags current() {
        return this;
    }

    public final boolean useTimedScan() {
        return TIMED_SCAN;
    }
}
