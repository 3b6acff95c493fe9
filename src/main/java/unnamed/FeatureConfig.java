/*
 * Serves nine boolean, seventeen long and one ConfigBlob setting from a single static BundleCache
 * over FlagRegistry.source. Each getter asks the cache for the provider at its own slot, passing a
 * string key and a default, and returns that provider's get() result. Booleans and longs are
 * unboxed on the way out, while the blob is returned as it is. The highest slot used is 30, which
 * is why the cache is built with size 31. Slots are not assigned in declaration order, so check
 * the full list before picking a new index.
 */
package unnamed;

public final class FeatureConfig implements FeatureConfigSource {

    // Flag cache sized to hold every slot index used below
    private static final BundleCache settings =
        new BundleCache(FlagRegistry.source, 31);

    @Override
    public final boolean isLoggingEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(29, "45815814", false);
        // The Boolean from get() is unboxed here, so a null from the provider would throw
        // NullPointerException, as in every scalar getter in this class.
        return p.get();
    }

    @Override
    public final long getMaxRetries() {
        // The default passed is -1L, the same as for getFlushIntervalMs and getSampleLimit, so
        // callers of these three can see a negative value.
        ContextualProvider<Long> p = settings.getOrCreate(0, "45760037", -1L);
        return p.get();
    }

    @Override
    public final long getTimeoutMs() {
        // Default 12000L is a separate setting from the 5000L default that TimeoutSourceImpl uses
        // under its own key.
        ContextualProvider<Long> p = settings.getOrCreate(1, "45721440", 12000L);
        return p.get();
    }

    @Override
    public final long getBufferCount() {
        ContextualProvider<Long> p = settings.getOrCreate(10, "45721439", 10000L);
        return p.get();
    }

    @Override
    public final long getFlushIntervalMs() {
        ContextualProvider<Long> p = settings.getOrCreate(12, "45717670", -1L);
        return p.get();
    }

    @Override
    public final long getMaxFileSize() {
        ContextualProvider<Long> p = settings.getOrCreate(13, "45760143", 1024L);
        return p.get();
    }

    @Override
    public final long getConnectTimeoutMs() {
        ContextualProvider<Long> p = settings.getOrCreate(14, "45717312", 3000L);
        return p.get();
    }

    @Override
    public final long getReadTimeoutMs() {
        // Default 0L, unlike its neighbours at slots 14 and 16, which default to 3000L and 500L.
        ContextualProvider<Long> p = settings.getOrCreate(15, "45717313", 0L);
        return p.get();
    }

    @Override
    public final long getRetryDelayMs() {
        ContextualProvider<Long> p = settings.getOrCreate(16, "45717314", 500L);
        return p.get();
    }

    @Override
    public final long getSampleLimit() {
        ContextualProvider<Long> p = settings.getOrCreate(19, "45761864", -1L);
        return p.get();
    }

    @Override
    public final long getBatchSize() {
        // Slots 20 and 23 both default to 6L. The keys in this group of four come in pairs that
        // differ by one, so a swapped key would not stand out.
        ContextualProvider<Long> p = settings.getOrCreate(20, "45756915", 6L);
        return p.get();
    }

    @Override
    public final long getQueueSize() {
        ContextualProvider<Long> p = settings.getOrCreate(21, "45756914", 50L);
        return p.get();
    }

    @Override
    public final long getThreadCount() {
        ContextualProvider<Long> p = settings.getOrCreate(22, "45756634", 100L);
        return p.get();
    }

    @Override
    public final long getPollIntervalMs() {
        ContextualProvider<Long> p = settings.getOrCreate(23, "45756633", 6L);
        return p.get();
    }

    @Override
    public final long getCacheSize() {
        ContextualProvider<Long> p = settings.getOrCreate(24, "45721446", 500L);
        return p.get();
    }

    @Override
    public final long getHeartbeatMs() {
        ContextualProvider<Long> p = settings.getOrCreate(25, "45721813", 3L);
        return p.get();
    }

    @Override
    public final long getSessionTimeoutMs() {
        ContextualProvider<Long> p = settings.getOrCreate(26, "45721814", 5000L);
        return p.get();
    }

    @Override
    public final long getWindowSize() {
        // Slot 30 is the highest index in this class, matching the cache size of 31.
        ContextualProvider<Long> p = settings.getOrCreate(30, "45721448", 250L);
        return p.get();
    }

    @Override
    public final ConfigBlob getRuleBlob() {
        // Unlike the scalar getters, this one calls getOrCreateWithMeta with two extra arguments:
        // a ConfigBlobFactory built with 0 and a long string constant. The provider yields a
        // ConfigBlob directly, so nothing is unboxed, and a null from get() would reach the caller
        // instead of throwing.
        ContextualProvider<ConfigBlob> p = settings.getOrCreateWithMeta(3, "45718707", new ConfigBlobFactory(0),
                "CgYKAjAwEAYKBwoCQUMQlQEKBwoCQUQQlQEKBwoCQUUQlQEKBwoCQUYQlQEKBwoCQUcQlQEKBwoCQUkQlQEKBwoCQUwQlQEKBwoCQU0QlQEKBwoCQU8QlQEKBwoCQVEQlQEKBwoCQVIQlQEKBwoCQVMQlQEKBgoCQVQQLAoHCgJBVRCVAQoHCgJBVxCVAQoHCgJBWBCVAQoHCgJBWhCVAQoHCgJCQRCVAQoHCgJCQhCVAQoHCgJCRBCVAQoGCgJCRRAsCgcKAkJGEJUBCgYKAkJHECwKBwoCQkgQlQEKBwoCQkkQlQEKBwoCQkoQlQEKBwoCQkwQlQEKBwoCQk0QlQEKBwoCQk4QlQEKBwoCQk8QlQEKBwoCQlEQlQEKBwoCQlIQlQEKBwoCQlMQlQEKBwoCQlQQlQEKBwoCQlYQlQEKBwoCQlcQlQEKBwoCQlkQlQEKBwoCQloQlQEKBwoCQ0EQlQEKBwoCQ0MQlQEKBwoCQ0QQlQEKBwoCQ0YQlQEKBwoCQ0cQlQEKBgoCQ0gQLAoHCgJDSRCVAQoHCgJDSxCVAQoHCgJDTBCVAQoHCgJDTRCVAQoHCgJDThCVAQoHCgJDTxCVAQoHCgJDUBCVAQoHCgJDURCVAQoHCgJDUhCVAQoHCgJDVRCVAQoHCgJDVhCVAQoHCgJDVxCVAQoHCgJDWBCVAQoGCgJDWRAsCgYKAkNaECwKBgoCREUQLAoHCgJERxCVAQoHCgJEShCVAQoGCgJESxAsCgcKAkRNEJUBCgcKAkRPEJUBCgcKAkRaEJUBCgcKAkVBEJUBCgcKAkVDEJUBCgYKAkVFECwKBwoCRUcQlQEKBwoCRUgQlQEKBwoCRVIQlQEKBgoCRVMQLAoHCgJFVBCVAQoHCgJFVRCVAQoHCgJFWhCVAQoGCgJGSRAsCgcKAkZKEJUBCgcKAkZLEJUBCgcKAkZNEJUBCgcKAkZPEJUBCgYKAkZSECwKBwoCR0EQlQEKBgoCR0IQLAoHCgJHRRCVAQoHCgJHRhCVAQoHCgJHRxCVAQoHCgJHSBCVAQoHCgJHSRCVAQoHCgJHTBCVAQoHCgJHTRCVAQoHCgJHThCVAQoHCgJHUBCVAQoHCgJHURCVAQoGCgJHUhAsCgcKAkdTEJUBCgcKAkdUEJUBCgcKAkdVEJUBCgcKAkdXEJUBCgcKAkdZEJUBCgcKAkhLEJUBCgcKAkhNEJUBCgcKAkhOEJUBCgYKAkhSECwKBwoCSFQQlQEKBgoCSFUQLAoHCgJJQxCVAQoHCgJJRBCVAQoGCgJJRRAsCgYKAklMECwKBwoCSU0QlQEKBwoCSU4QlQEKBwoCSU8QlQEKBwoCSVEQlQEKBwoCSVIQlQEKBwoCSVMQlQEKBgoCSVQQLAoHCgJKRRCVAQoHCgJKTRCVAQoHCgJKTxCVAQoGCgJKUBAsCgcKAktFEJUBCgcKAktHEJUBCgcKAktIEJUBCgcKAktJEJUBCgcKAktNEJUBCgcKAktOEJUBCgcKAktQEJUBCgcKAktSEJUBCgcKAktXEJUBCgcKAktZEJUBCgcKAktaEJUBCgcKAkxBEJUBCgcKAkxCEJUBCgcKAkxDEJUBCgcKAkxJEJUBCgcKAkxLEJUBCgcKAkxSEJUBCgcKAkxTEJUBCgYKAkxUECwKBgoCTFUQLAoGCgJMVhAsCgcKAkxZEJUBCgcKAk1BEJUBCgcKAk1DEJUBCgcKAk1EEJUBCgcKAk1FEJUBCgcKAk1GEJUBCgcKAk1HEJUBCgcKAk1IEJUBCgcKAk1LEJUBCgcKAk1MEJUBCgcKAk1NEJUBCgcKAk1OEJUBCgcKAk1PEJUBCgcKAk1QEJUBCgcKAk1REJUBCgcKAk1SEJUBCgcKAk1TEJUBCgYKAk1UECwKBwoCTVUQlQEKBwoCTVYQlQEKBwoCTVcQlQEKBwoCTVgQlQEKBwoCTVkQlQEKBwoCTVoQlQEKBwoCTkEQlQEKBwoCTkMQlQEKBwoCTkUQlQEKBwoCTkYQlQEKBwoCTkcQlQEKBwoCTkkQlQEKBgoCTkwQLAoGCgJOTxAsCgcKAk5QEJUBCgcKAk5SEJUBCgcKAk5VEJUBCgcKAk5aEJUBCgcKAk9NEJUBCgcKAlBBEJUBCgcKAlBFEJUBCgcKAlBGEJUBCgcKAlBHEJUBCgcKAlBIEJUBCgcKAlBLEJUBCgYKAlBMECwKBwoCUE0QlQEKBwoCUE4QlQEKBwoCUFIQlQEKBwoCUFMQlQEKBgoCUFQQLAoHCgJQVxCVAQoHCgJQWRCVAQoHCgJRQRCVAQoHCgJRTxCVAQoHCgJSRRCVAQoGCgJSTxAsCgYKAlJTECwKBgoCUlUQLAoHCgJSVxCVAQoHCgJTQRCVAQoHCgJTQhCVAQoHCgJTQxCVAQoHCgJTRBCVAQoGCgJTRRAsCgcKAlNHEJUBCgcKAlNIEJUBCgYKAlNJECwKBwoCU0oQlQEKBgoCU0sQLAoHCgJTTBCVAQoHCgJTTRCVAQoHCgJTThCVAQoHCgJTTxCVAQoHCgJTUhCVAQoHCgJTUxCVAQoHCgJTVBCVAQoHCgJTVhCVAQoHCgJTWBCVAQoHCgJTWRCVAQoHCgJTWhCVAQoHCgJUQRCVAQoHCgJUQxCVAQoHCgJURBCVAQoHCgJURhCVAQoHCgJURxCVAQoHCgJUSBCVAQoHCgJUShCVAQoHCgJUSxCVAQoHCgJUTBCVAQoHCgJUTRCVAQoHCgJUThCVAQoHCgJUTxCVAQoGCgJUUhAsCgcKAlRUEJUBCgcKAlRWEJUBCgcKAlRXEJUBCgcKAlRaEJUBCgcKAlVBEJUBCgcKAlVHEJUBCgcKAlVNEJUBCgcKAlVTEJUBCgcKAlVZEJUBCgcKAlVaEJUBCgcKAlZBEJUBCgcKAlZDEJUBCgcKAlZFEJUBCgcKAlZHEJUBCgcKAlZJEJUBCgcKAlZOEJUBCgcKAlZVEJUBCgcKAldGEJUBCgcKAldTEJUBCgcKAlhBEJUBCgcKAlhCEJUBCgcKAlhDEJUBCgcKAlhLEJUBCgcKAllFEJUBCgcKAllUEJUBCgYKAlpBECwKBwoCWk0QlQEKBwoCWlcQlQE");
        return p.get();
    }

    @Override
    public final boolean isCompressionEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(4, "45717378", false);
        return p.get();
    }

    @Override
    public final boolean isTraceEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(5, "45720384", false);
        return p.get();
    }

    @Override
    public final boolean isDebugEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(6, "45720443", false);
        return p.get();
    }

    @Override
    public final boolean isAutoUploadEnabled() {
        // Slots 7, 8 and 9 are the only boolean defaults of true in this class; every other
        // boolean here defaults to false.
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(7, "45713369", true);
        return p.get();
    }

    @Override
    public final boolean isRetryEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(8, "45760051", true);
        return p.get();
    }

    @Override
    public final boolean isSamplingEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(9, "45756621", true);
        return p.get();
    }

    @Override
    public final boolean isVerboseEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(11, "45812649", false);
        return p.get();
    }

    @Override
    public final boolean isLegacyModeEnabled() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(28, "45722017", false);
        return p.get();
    }
}
