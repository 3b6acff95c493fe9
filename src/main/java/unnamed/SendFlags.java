/*
 * Fixed answers for the send path: every boolean is false and the timeout is five seconds, all
 * held in private compile-time constants, so changing one means editing it here and rebuilding.
 * Six flags are read through static getters, the other three through the singleton instance.
 */
package unnamed;

/**
 * The send path's flags. The code gives no default for them, so each has the plainest value that
 * lets the jobs run, set here.
 */
public final class SendFlags {
    private static final boolean SUPPRESS_CANCEL_STATUS = false;
    private static final boolean RESTART_DISCOVER_JOB_ON_RESOLVE = false;
    private static final boolean REJECT_COMMANDS_AFTER_SHUTDOWN = false;
    private static final boolean STRICT_ACTOR_STATE = false;
    private static final boolean CLOSE_QUEUE_ON_SHUTDOWN_REQUEST = false;
    /**
     * 5_000 ms; the only value here that is not false.
     */
    private static final long SHUTDOWN_TIMEOUT_MILLIS = 5_000L;
    private static final boolean REVIVE_TOMBSTONE_AS_LOST = false;
    private static final boolean DEDUPE_TARGETS_BY_HOST = false;
    private static final boolean CANCEL_TRANSFERS_ON_SHUTDOWN = false;

    /**
     * The sole instance, since the constructor is private; it holds no state of its own.
     */
    public static final SendFlags instance = new SendFlags();

    private SendFlags() {
    }

    public static boolean suppressCancelStatus() {
        return SUPPRESS_CANCEL_STATUS;
    }

    public static boolean restartDiscoverJobOnResolve() {
        return RESTART_DISCOVER_JOB_ON_RESOLVE;
    }

    public static boolean rejectCommandsAfterShutdown() {
        return REJECT_COMMANDS_AFTER_SHUTDOWN;
    }

    public static boolean strictActorState() {
        return STRICT_ACTOR_STATE;
    }

    public static boolean closeQueueOnShutdownRequest() {
        return CLOSE_QUEUE_ON_SHUTDOWN_REQUEST;
    }

    public static long shutdownTimeoutMillis() {
        return SHUTDOWN_TIMEOUT_MILLIS;
    }

    /**
     * Returns this same instance, so a chain such as instance.flags().dedupeTargetsByHost() reads
     * the same constants.
     */
    public final SendFlags flags() {
        return this;
    }

    public final boolean reviveTombstoneAsLost() {
        return REVIVE_TOMBSTONE_AS_LOST;
    }

    public final boolean dedupeTargetsByHost() {
        return DEDUPE_TARGETS_BY_HOST;
    }

    public final boolean cancelTransfersOnShutdown() {
        return CANCEL_TRANSFERS_ON_SHUTDOWN;
    }
}
