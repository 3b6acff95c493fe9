package unnamed;

/**
 * The receive path's flags. The code gives no default for them, so each has the plainest value
 * that lets the jobs run, set here.
 */
public final class ReceiveFlags {
    private static final long UPDATE_RETRY_TIMEOUT_MS = 5_000L;
    private static final long STOP_TIMEOUT_MS = 5_000L;
    /** The "flags" value advertised in the service's TXT record. */
    private static final long ADVERTISED_FLAGS = 0L;

    public static final ReceiveFlags instance = new ReceiveFlags();

    private ReceiveFlags() {
    }

    public final ReceiveFlags get() {
        return this;
    }

    public final long updateRetryTimeoutMs() {
        return UPDATE_RETRY_TIMEOUT_MS;
    }

    public final long stopTimeoutMs() {
        return STOP_TIMEOUT_MS;
    }

    public final long advertisedFlags() {
        return ADVERTISED_FLAGS;
    }
}
