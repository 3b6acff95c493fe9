/*
 * Holds the feature flags as private constants returned by static getters, plus nested groups.
 * Each group is one shared VALUES object, reached through instance getters on INSTANCE, as in
 * FeatureFlags.INSTANCE.scanFlags(). Nothing is read at runtime, so every getter returns the same
 * value on each call, and changing a flag means changing its constant or literal here. INSTANCE
 * and instance name the same object.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The app's feature flags. The code gives no default for them, so each has the plainest value that
 * lets the jobs run, set here: features that are part of the jobs are on, other switches off, and
 * timeouts long enough for a call to finish. The coroutine watcher's limits are 0, which turns the
 * watcher off.
 */
public final class FeatureFlags {
    /**
     * One of the four top-level switches that are on; the others are the two photo conversions and
     * folder sharing. Every other top-level boolean is false.
     */
    private static final boolean IS_ENABLED = true;
    private static final boolean COROUTINE_LIFECYCLE_ENABLED = false;
    private static final boolean CATCH_SCAN_FAILURES = false;
    private static final boolean IS_NEW_FLOW = false;
    private static final boolean IS_JOIN_ENABLED = false;
    private static final boolean USE_SERVER_SOCKET_FLOW = false;
    private static final boolean USE_TRANSFERS_FLOW = false;
    private static final boolean IS_TIMEOUT_ENABLED = false;
    /**
     * Kept apart from IS_TIMEOUT_ENABLED, so a caller can read a value even while that switch is
     * off.
     */
    private static final long TIMEOUT_VALUE = 30_000L;
    /**
     * This and IS_LIVE_PHOTO_ENABLED are separate constants behind separate getters, one for
     * received photos and one for outgoing, so changing one leaves the other as it is.
     */
    private static final boolean LIVE_PHOTOS_ENABLED = true;
    private static final boolean IS_LIVE_PHOTO_ENABLED = true;
    private static final boolean FOLDER_SHARING_ENABLED = true;
    /**
     * Like the photo pair, the two cancellation-check constants are independent, and each getter
     * reads only its own.
     */
    private static final boolean CANCELLATION_CHECKS_ENABLED = false;
    private static final boolean IS_CANCELLATION_CHECK_ENABLED = false;
    private static final boolean VERBOSE_LOGGING_ENABLED = false;
    private static final boolean IS_DEBUG_LOGGING_ENABLED = false;
    private static final boolean IS_DEBUG_ENABLED = false;
    private static final boolean START_RETRY_ENABLED = false;
    private static final boolean SEND_CONFIG_ENABLED = false;
    private static final boolean COUNTRY_CODE_CACHE_ENABLED = false;
    private static final boolean JOIN_CANCELLED_SCAN = false;
    private static final boolean IS_SETTINGS_ENABLED = false;
    private static final boolean INCLUDE_SCAN_SETTINGS = false;
    private static final boolean IS_COUNTRY_CONFIG_ENABLED = false;
    private static final boolean IS_COUNTRY_CODE_STORAGE_ENABLED = false;
    /**
     * 5_000 ms is 5 seconds.
     */
    private static final long INTERFACE_TEARDOWN_TIMEOUT_MS = 5_000L;
    /**
     * 60_000 ms is one minute between polls.
     */
    private static final long COUNTRY_CODE_POLL_INTERVAL_MS = 60_000L;
    /**
     * 10_000 ms is 10 seconds; it is read only through networkLookupTimeout's supplier.
     */
    private static final long NETWORK_LOOKUP_TIMEOUT_MILLIS = 10_000L;

    public static final FeatureFlags INSTANCE = new FeatureFlags();
    /**
     * A second name for INSTANCE, so callers using either name share one object.
     */
    public static final FeatureFlags instance = INSTANCE;

    private FeatureFlags() {
    }

    /** The generation-B twin of ConfigFlags.isEnabled(): the shipped feature, on. */
    public static boolean isEnabled() {
        return IS_ENABLED;
    }

    public static boolean coroutineLifecycleEnabled() {
        return COROUTINE_LIFECYCLE_ENABLED;
    }

    public static boolean catchScanFailures() {
        return CATCH_SCAN_FAILURES;
    }

    public static boolean isNewFlow() {
        return IS_NEW_FLOW;
    }

    public static boolean isJoinEnabled() {
        return IS_JOIN_ENABLED;
    }

    public static boolean useServerSocketFlow() {
        return USE_SERVER_SOCKET_FLOW;
    }

    public static boolean useTransfersFlow() {
        return USE_TRANSFERS_FLOW;
    }

    public static boolean isTimeoutEnabled() {
        return IS_TIMEOUT_ENABLED;
    }

    public static long timeoutValue() {
        return TIMEOUT_VALUE;
    }

    /** Received Live Photos become Motion Photos. */
    public static boolean livePhotosEnabled() {
        return LIVE_PHOTOS_ENABLED;
    }

    /** Outgoing Motion Photos become Live Photos. */
    public static boolean isLivePhotoEnabled() {
        return IS_LIVE_PHOTO_ENABLED;
    }

    /** Received folders are kept as folders. */
    public static boolean folderSharingEnabled() {
        return FOLDER_SHARING_ENABLED;
    }

    public static boolean cancellationChecksEnabled() {
        return CANCELLATION_CHECKS_ENABLED;
    }

    public static boolean isCancellationCheckEnabled() {
        return IS_CANCELLATION_CHECK_ENABLED;
    }

    public static boolean verboseLoggingEnabled() {
        return VERBOSE_LOGGING_ENABLED;
    }

    public static boolean isDebugLoggingEnabled() {
        return IS_DEBUG_LOGGING_ENABLED;
    }

    public static boolean isDebugEnabled() {
        return IS_DEBUG_ENABLED;
    }

    public static boolean startRetryEnabled() {
        return START_RETRY_ENABLED;
    }

    public static boolean sendConfigEnabled() {
        return SEND_CONFIG_ENABLED;
    }

    public static boolean countryCodeCacheEnabled() {
        return COUNTRY_CODE_CACHE_ENABLED;
    }

    public static boolean joinCancelledScan() {
        return JOIN_CANCELLED_SCAN;
    }

    public static boolean isSettingsEnabled() {
        return IS_SETTINGS_ENABLED;
    }

    public static boolean includeScanSettings() {
        return INCLUDE_SCAN_SETTINGS;
    }

    public static boolean isCountryConfigEnabled() {
        return IS_COUNTRY_CONFIG_ENABLED;
    }

    public static boolean isCountryCodeStorageEnabled() {
        return IS_COUNTRY_CODE_STORAGE_ENABLED;
    }

    public static long interfaceTeardownTimeoutMs() {
        return INTERFACE_TEARDOWN_TIMEOUT_MS;
    }

    public static long countryCodePollIntervalMs() {
        return COUNTRY_CODE_POLL_INTERVAL_MS;
    }

    /**
     * Builds a new Supplier on each call; every supplier yields the same boxed 10_000.
     */
    public final Supplier<Long> networkLookupTimeout() {
        return () -> NETWORK_LOOKUP_TIMEOUT_MILLIS;
    }

    /**
     * This and the other group getters return the group's shared VALUES object rather than a new
     * one.
     */
    public final Values get() {
        return Values.VALUES;
    }

    public final ScanFlags scanFlags() {
        return ScanFlags.VALUES;
    }

    public final DiscoveryFlags discoveryFlags() {
        return DiscoveryFlags.VALUES;
    }

    public final TextSharing textSharing() {
        return TextSharing.VALUES;
    }

    public final RetryFlags retryFlags() {
        return RetryFlags.VALUES;
    }

    public final ImageTypeOverrides imageTypeOverrides() {
        return ImageTypeOverrides.VALUES;
    }

    public final WatcherLimits getWatcherLimits() {
        return WatcherLimits.VALUES;
    }

    public final ServiceFlags getFlags() {
        return ServiceFlags.VALUES;
    }

    public final ChannelConfig getConfig() {
        return ChannelConfig.VALUES;
    }

    public final FileFlags fileFlags() {
        return FileFlags.VALUES;
    }

    public final Buffers bK() {
        return Buffers.VALUES;
    }

    /**
     * Unlike the top-level flags, this group returns literals from instance methods, so callers
     * need FeatureFlags.INSTANCE.get() to reach them.
     */
    public static final class Values {
        static final Values VALUES = new Values();

        public boolean waitForValidCountryCode() {
            return false;
        }

        public boolean useTelephonyCountryCode() {
            return false;
        }

        public boolean useCscCountryCode() {
            return false;
        }

        public boolean useAllowedChannels() {
            return false;
        }

        public boolean nonCancellableStop() {
            return false;
        }

        public boolean disconnectWithoutDbs() {
            return false;
        }

        public boolean awaitWifiDisconnect() {
            return false;
        }

        /**
         * 5_000 ms, half of the full-scan timeout below.
         */
        public long targetedScanTimeoutMs() {
            return 5_000L;
        }

        /**
         * ScanFlags.fullScanTimeoutMillis holds its own 10_000, so changing one of these two
         * literals leaves the other unchanged.
         */
        public long fullScanTimeoutMs() {
            return 10_000L;
        }

        /**
         * RetryFlags repeats 3 and 1_000 in its own literals; the two groups do not share values.
         */
        public long startRetryMaxAttempts() {
            return 3L;
        }

        public long startRetryInitialDelayMs() {
            return 1_000L;
        }

        /**
         * This and the next two intervals are all 0.
         */
        public long minStartIntervalMs() {
            return 0L;
        }

        public long minStopIntervalMs() {
            return 0L;
        }

        public long minUpdateIntervalMs() {
            return 0L;
        }

        public long countryCodeCacheMaxAgeMs() {
            // 24 * 60 * 60 = 86_400 is computed in int, then multiplied by 1000L as a long, giving
            // 86_400_000 ms, one day.
            return 24 * 60 * 60 * 1000L;
        }

        public PreferredChannels preferredChannelsConfig() {
            // Returns a new PreferredChannels on each call, each holding the empty map.
            return new PreferredChannels();
        }
    }

    public static final class ScanFlags {
        static final ScanFlags VALUES = new ScanFlags();

        public long fullScanTimeoutMillis() {
            return 10_000L;
        }
    }

    public static final class DiscoveryFlags {
        static final DiscoveryFlags VALUES = new DiscoveryFlags();

        /** Whether a re-resolved target restarts its discover job and a lost one keeps polling (off). */
        public static boolean isRediscoveryEnabled() {
            // Static even though the class also has a VALUES instance, so callers read it as
            // DiscoveryFlags.isRediscoveryEnabled() without going through INSTANCE.
            return false;
        }

        /** Whether a revived tombstone starts as lost (off). */
        public static boolean isLostOnRevive() {
            return false;
        }

        /** Whether the link hops channels, so the send provider stops tracking the station (off). */
        public static boolean isChannelHoppingSupported() {
            return false;
        }

        public boolean detectIpadByName() {
            return false;
        }

        public boolean rejectEmptyDeviceName() {
            return false;
        }
    }

    public static final class TextSharing {
        static final TextSharing VALUES = new TextSharing();

        public boolean detectCharset() {
            return false;
        }
    }

    public static final class RetryFlags {
        static final RetryFlags VALUES = new RetryFlags();

        public long retryDelayMillis() {
            return 1_000L;
        }

        public long maxRetries() {
            return 3L;
        }
    }

    public static final class ImageTypeOverrides {
        static final ImageTypeOverrides VALUES = new ImageTypeOverrides();

        public boolean isEnabled() {
            return false;
        }
    }

    public static final class WatcherLimits {
        static final WatcherLimits VALUES = new WatcherLimits();

        public long getTimeLimitMillis() {
            // Both watcher limits are 0; per the class comment, that turns the coroutine watcher
            // off.
            return 0L;
        }

        public long getMaxWarningDelayMillis() {
            return 0L;
        }
    }

    public static final class ServiceFlags {
        static final ServiceFlags VALUES = new ServiceFlags();

        public boolean isEnabled() {
            return false;
        }

        public boolean isBleScanEnabled() {
            return false;
        }

        public boolean isKeystoreEnabled() {
            return false;
        }

        public boolean isRefreshDisabled() {
            return false;
        }
    }

    public static final class ChannelConfig {
        static final ChannelConfig VALUES = new ChannelConfig();

        public boolean isEnabled() {
            return false;
        }
    }

    public static final class FileFlags {
        static final FileFlags VALUES = new FileFlags();

        public boolean limitFileNameBytes() {
            return false;
        }
    }

    public static final class Buffers {
        static final Buffers VALUES = new Buffers();

        public long uploadBufferSize() {
            // 1024 * 1024 is 1_048_576.
            return 1024 * 1024L;
        }
    }

    /** The preferred Wi-Fi channels by country; none is configured. */
    public static final class PreferredChannels {
        /**
         * Collections.emptyMap is immutable, so every lookup returns null and any put throws
         * UnsupportedOperationException.
         */
        public final Map<String, Integer> channelsByCountry = Collections.emptyMap();
    }
}
