package unnamed;

/**
 * The sharing service's flags. The code gives no default for them, so each has the plainest value
 * that lets the jobs run, set here.
 */
public final class SharingFlags {
    private static final boolean KEEP_CALLBACK = false;
    private static final boolean RETRY_UPDATES = false;

    public static final SharingFlags instance = new SharingFlags();

    private SharingFlags() {
    }

    public static boolean keepCallback() {
        return KEEP_CALLBACK;
    }

    public final SharingFlags get() {
        return this;
    }

    public final boolean retryUpdates() {
        return RETRY_UPDATES;
    }
}
