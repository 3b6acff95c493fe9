package unnamed;

/**
 * The receive-side activation flags. The code gives no default for them, so each has the plainest
 * value that lets the jobs run, set here: all off.
 */
public final class ActivationFlags {
    private static final boolean ENABLED = false;
    private static final boolean LIMIT_A = false;
    private static final boolean LIMIT_B = false;
    private static final boolean LIMIT_D = false;

    private ActivationFlags() {
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean isLimitAEnabled() {
        return LIMIT_A;
    }

    public static boolean isLimitBEnabled() {
        return LIMIT_B;
    }

    public static boolean isLimitDEnabled() {
        return LIMIT_D;
    }
}
