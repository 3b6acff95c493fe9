package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's configuration flags. The code gives no default for them, so each has the plainest
 * value that lets the jobs run, set here. {@link #isEnabled()} is the shipped feature and is on.
 */
public final class ConfigFlags {
    /** The shipped feature, on; not final only so that a test can switch it off (and back). */
    public static boolean enabled = true;
    private static final boolean DEBUG_LOGGING = false;
    private static final boolean DISCOVER_ONCE = false;
    private static final long TIMEOUT_MILLIS = 30_000L;
    private static final long RETRY_COUNT = 3L;
    private static final long RETRY_DELAY_MILLIS = 1_000L;
    /** Negative: no limit. */
    private static final long MAX_SHARE_SIZE = -1L;
    /** Negative: no limit. */
    private static final long MAX_CONTENT_SIZE = -1L;
    private static final long POLL_INTERVAL_MILLIS = 60_000L;
    private static final long FULL_SCAN_TIMEOUT_MILLIS = 10_000L;
    private static final long COUNTRY_CODE_CACHE_MAX_AGE_MILLIS = 24 * 60 * 60 * 1000L;
    private static final boolean TELEPHONY_FALLBACK = true;
    private static final boolean SYSTEM_PROPERTY_FALLBACK = false;

    public static final ConfigFlags INSTANCE = new ConfigFlags();
    public static final ConfigFlags instance = INSTANCE;
    public static final ConfigFlags supplier = INSTANCE;
    /** The country configuration; read only when {@link FeatureFlags#isCountryConfigEnabled()}. */
    public static final Lazy<Object> COUNTRY_CONFIG = LazyKt.lazyOf(null);

    private ConfigFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebugLoggingEnabled() {
        return DEBUG_LOGGING;
    }

    /** Discovery runs one pass and ends instead of alternating. */
    public static boolean k() {
        return DISCOVER_ONCE;
    }

    public static long getTimeout() {
        return TIMEOUT_MILLIS;
    }

    public static long getRetryCount() {
        return RETRY_COUNT;
    }

    public static long getRetryDelayMillis() {
        return RETRY_DELAY_MILLIS;
    }

    public static long getMaxShareSize() {
        return MAX_SHARE_SIZE;
    }

    public static long getMaxContentSize() {
        return MAX_CONTENT_SIZE;
    }

    public static long getPollIntervalMillis() {
        return POLL_INTERVAL_MILLIS;
    }

    /** The flags, as the callers that read them through a supplier name it. */
    public final ConfigFlags bK() {
        return this;
    }

    public final ConfigFlags current() {
        return this;
    }

    public final ConfigFlags get() {
        return this;
    }

    public final ConfigFlags getValues() {
        return this;
    }

    public final long retryDelayMillis() {
        return RETRY_DELAY_MILLIS;
    }

    public final long maxRetries() {
        return RETRY_COUNT;
    }

    public final long fullScanTimeoutMillis() {
        return FULL_SCAN_TIMEOUT_MILLIS;
    }

    public final boolean isTelephonyFallbackEnabled() {
        return TELEPHONY_FALLBACK;
    }

    public final boolean isSystemPropertyFallbackEnabled() {
        return SYSTEM_PROPERTY_FALLBACK;
    }

    public final long getCacheMaxAgeMillis() {
        return COUNTRY_CODE_CACHE_MAX_AGE_MILLIS;
    }

    public final FrameLengthConfig frameLengthConfig() {
        return FrameLengthConfig.DEFAULT;
    }

    /** The minimum exchange frame length per channel; none is configured. */
    public static final class FrameLengthConfig {
        static final FrameLengthConfig DEFAULT = new FrameLengthConfig();
        public final Map<Integer, Integer> lengthsByChannel = Collections.emptyMap();
    }
}
