package unnamed;

/**
 * The limits flags. No default for them is in the code, so each has the plainest value that lets
 * the jobs run: every limit is off.
 */
public final class LimitsSourceImpl implements LimitsSource {
    private static final boolean LIMIT_A = false;
    private static final boolean LIMIT_C = false;
    private static final boolean LIMIT_D = false;
    private static final boolean LIMIT_F = false;
    private static final boolean LIMIT_G = false;
    private static final boolean LIMIT_H = false;
    private static final boolean ASYNC_CHECKSUM = false;
    private static final boolean ACTIVE_CALLBACK = false;

    @Override
    public boolean isLimitA() {
        return LIMIT_A;
    }

    @Override
    public boolean isLimitC() {
        return LIMIT_C;
    }

    @Override
    public boolean isLimitD() {
        return LIMIT_D;
    }

    @Override
    public boolean isLimitF() {
        return LIMIT_F;
    }

    @Override
    public boolean isLimitG() {
        return LIMIT_G;
    }

    @Override
    public boolean isLimitH() {
        return LIMIT_H;
    }

    @Override
    public boolean isAsyncChecksumEnabled() {
        return ASYNC_CHECKSUM;
    }

    @Override
    public boolean isActiveCallbackEnabled() {
        return ACTIVE_CALLBACK;
    }
}
