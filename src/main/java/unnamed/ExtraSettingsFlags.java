/*
 * Serves twenty-eight settings, seven booleans and twenty-one longs, from one static BundleCache
 * built over FlagRegistry.source. Every getter takes the same two steps. It asks the cache for the
 * provider at a fixed slot index, passing a string key and a default. It then calls get() on that
 * provider and unboxes the result. Slot indices 0 to 27 are each used by exactly one getter, which
 * matches the size 28 given to the cache.
 */
package unnamed;

/**
 * Keeps no instance state; every instance reads through the same static cache, so making several
 * instances does not give them separate settings.
 */
public final class ExtraSettingsFlags implements ExtraSettingsValues {

    // Flag cache sized to hold every slot index used below
    private static final BundleCache settings =
        new BundleCache(FlagRegistry.source, 28);

    @Override
    public final boolean isExtraA() {
        // Slot numbers do not follow declaration order (this getter uses 6 while getExtraA uses
        // 0), so check the whole set before giving a new getter an index.
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(6, "45821094", false);
        // get() yields a boxed Boolean that is unboxed on return; a null from the provider would
        // throw NullPointerException here, and the same holds for every getter in this class.
        return p.get();
    }

    @Override
    public final boolean isExtraB() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(7, "45768306", false);
        return p.get();
    }

    @Override
    public final long getExtraA() {
        // Long settings go through getOrCreate rather than getOrCreateBoolean; this one uses slot
        // 0 with default 10L.
        ContextualProvider<Long> p = settings.getOrCreate(0, "45778764", 10L);
        return p.get();
    }

    @Override
    public final long getExtraB() {
        ContextualProvider<Long> p = settings.getOrCreate(8, "45841782", 0L);
        return p.get();
    }

    @Override
    public final long getExtraC() {
        ContextualProvider<Long> p = settings.getOrCreate(9, "45770355", 0L);
        return p.get();
    }

    @Override
    public final long getExtraD() {
        ContextualProvider<Long> p = settings.getOrCreate(10, "45778659", 10L);
        return p.get();
    }

    @Override
    public final long getExtraE() {
        ContextualProvider<Long> p = settings.getOrCreate(11, "45778658", 10L);
        return p.get();
    }

    @Override
    public final long getExtraF() {
        ContextualProvider<Long> p = settings.getOrCreate(12, "45801317", 10L);
        return p.get();
    }

    @Override
    public final long getExtraG() {
        ContextualProvider<Long> p = settings.getOrCreate(13, "45779531", 4L);
        return p.get();
    }

    @Override
    public final long getExtraH() {
        // Default 8192L is shared with getExtraK at slot 17, but the two have separate slots and
        // keys, so they are read independently.
        ContextualProvider<Long> p = settings.getOrCreate(14, "45821096", 8192L);
        return p.get();
    }

    @Override
    public final long getExtraI() {
        ContextualProvider<Long> p = settings.getOrCreate(15, "45821100", 64L);
        return p.get();
    }

    @Override
    public final long getExtraJ() {
        ContextualProvider<Long> p = settings.getOrCreate(16, "45821098", 32L);
        return p.get();
    }

    @Override
    public final long getExtraK() {
        ContextualProvider<Long> p = settings.getOrCreate(17, "45821095", 8192L);
        return p.get();
    }

    @Override
    public final long getExtraL() {
        ContextualProvider<Long> p = settings.getOrCreate(18, "45821099", 32L);
        return p.get();
    }

    @Override
    public final long getExtraM() {
        ContextualProvider<Long> p = settings.getOrCreate(19, "45821097", 16L);
        return p.get();
    }

    @Override
    public final long getExtraN() {
        // Default 16777216L, which is 2^24, is the largest default in this class.
        ContextualProvider<Long> p = settings.getOrCreate(20, "45821101", 16777216L);
        return p.get();
    }

    @Override
    public final long getExtraO() {
        ContextualProvider<Long> p = settings.getOrCreate(21, "45779109", 2L);
        return p.get();
    }

    @Override
    public final long getExtraP() {
        // Slots 22 to 27 all default to 0L and their keys sit in one narrow range, so a swapped
        // slot and key pair would not show up through the defaults.
        ContextualProvider<Long> p = settings.getOrCreate(22, "45777869", 0L);
        return p.get();
    }

    @Override
    public final long getExtraQ() {
        ContextualProvider<Long> p = settings.getOrCreate(23, "45777868", 0L);
        return p.get();
    }

    @Override
    public final long getExtraR() {
        ContextualProvider<Long> p = settings.getOrCreate(24, "45777865", 0L);
        return p.get();
    }

    @Override
    public final long getExtraS() {
        ContextualProvider<Long> p = settings.getOrCreate(25, "45777864", 0L);
        return p.get();
    }

    @Override
    public final long getExtraT() {
        ContextualProvider<Long> p = settings.getOrCreate(26, "45777867", 0L);
        return p.get();
    }

    @Override
    public final long getExtraU() {
        ContextualProvider<Long> p = settings.getOrCreate(27, "45777866", 0L);
        return p.get();
    }

    @Override
    public final boolean isExtraV() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(1, "45837872", false);
        return p.get();
    }

    @Override
    public final boolean isExtraW() {
        // Slot 2 is the value that ExtraSettingsHolder.isExtraEnabled returns.
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(2, "45768305", false);
        return p.get();
    }

    @Override
    public final boolean isExtraX() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(3, "45768303", false);
        return p.get();
    }

    @Override
    public final boolean isExtraY() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(4, "45768304", false);
        return p.get();
    }

    @Override
    public final boolean isExtraZ() {
        // The only getter in this class whose default is true.
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(5, "45826558", true);
        return p.get();
    }
}
