package unnamed;

/**
 * The sharing settings sent to the link service. The code gives no default for them, so each has
 * the plainest value that lets the jobs run, set here.
 */
public final class ScanSettingsFlags {
    private static final boolean SECURE = false;
    private static final boolean VERIFIED = false;
    private static final boolean AUTO_ACCEPT = false;
    private static final boolean NOTIFY = false;
    /** 0: the default mode. */
    private static final long MODE = 0L;

    private ScanSettingsFlags() {
    }

    public static boolean secure() {
        return SECURE;
    }

    public static boolean verified() {
        return VERIFIED;
    }

    public static boolean autoAccept() {
        return AUTO_ACCEPT;
    }

    public static boolean notifyEnabled() {
        return NOTIFY;
    }

    public static long mode() {
        return MODE;
    }
}
