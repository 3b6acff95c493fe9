package unnamed;

import android.content.Context;

/**
 * The log batching flags. The code gives no default for them, so each has the plainest value that
 * lets the jobs run, set here.
 */
public final class FlagsProvider {
    private static final long BATCH_BYTE_LIMIT = 64 * 1024L;
    private static final long TIMEOUT_MILLIS = 30_000L;

    public static final FlagsProvider instance = new FlagsProvider();

    private FlagsProvider() {
    }

    public final FlagsProvider get() {
        return this;
    }

    public final long getBatchByteLimit(Context context) {
        return BATCH_BYTE_LIMIT;
    }

    public final long getTimeoutMillis(Context context) {
        return TIMEOUT_MILLIS;
    }
}
