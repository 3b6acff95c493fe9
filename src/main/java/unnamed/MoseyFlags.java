package unnamed;

/**
 * The link controller's scan flags. The code gives no default for them, so each has the plainest
 * value that lets the jobs run, set here.
 */
public final class MoseyFlags {
    private static final long SCAN_WINDOW = 0L;
    private static final long SCAN_INTERVAL = 0L;
    private static final long MAX_SCANS = 1L;
    private static final long SCAN_TIMEOUT = 10_000L;
    /** 0: the default scan mode. */
    private static final long SCAN_MODE = 0L;
    private static final boolean BIND_NETWORK = false;

    public static final MoseyFlags instance = new MoseyFlags();

    private MoseyFlags() {
    }

    public static long scanWindow() {
        return SCAN_WINDOW;
    }

    public static long scanInterval() {
        return SCAN_INTERVAL;
    }

    public static long maxScans() {
        return MAX_SCANS;
    }

    public static long scanTimeout() {
        return SCAN_TIMEOUT;
    }

    public static long scanMode() {
        return SCAN_MODE;
    }

    public final MoseyFlags get() {
        return this;
    }

    public final boolean bindNetwork() {
        return BIND_NETWORK;
    }
}
