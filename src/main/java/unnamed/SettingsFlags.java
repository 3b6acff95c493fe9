/*
 * Serves ten boolean settings from one static BundleCache over FlagRegistry.source. Each getter
 * asks the cache for the provider at its slot, with a string key and default false, then unboxes
 * get(). The highest slot is 10, matching the cache size of 11.
 */
package unnamed;

/**
 * Keeps no instance state; instances made by SettingsHolder or anywhere else all share the static
 * cache.
 */
public final class SettingsFlags implements SettingsValues {

    // Flag cache sized to hold every slot index used below
    private static final BundleCache settings =
        new BundleCache(FlagRegistry.source, 11);

    @Override
    public final boolean isFlagA() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(0, "45815842", false);
        // A null Boolean from the provider would throw NullPointerException at this unboxing, as
        // in every getter here.
        return p.get();
    }

    @Override
    public final boolean isFlagB() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(1, "45822631", false);
        return p.get();
    }

    @Override
    public final boolean isFlagC() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(2, "45818332", false);
        return p.get();
    }

    @Override
    public final boolean isFlagD() {
        // Slot 3 is the value SettingsHolder.isSettingOneEnabled returns.
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(3, "45832977", false);
        return p.get();
    }

    @Override
    public final boolean isFlagE() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(4, "45823001", false);
        return p.get();
    }

    @Override
    public final boolean isFlagF() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(5, "45815845", false);
        return p.get();
    }

    @Override
    public final boolean isFlagG() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(7, "45818769", false);
        return p.get();
    }

    @Override
    public final boolean isFlagH() {
        // Slot 8 is the value SettingsHolder.isSettingTwoEnabled returns.
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(8, "45819063", false);
        return p.get();
    }

    @Override
    public final boolean isFlagI() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(9, "45816335", false);
        return p.get();
    }

    @Override
    public final boolean isFlagJ() {
        ContextualProvider<Boolean> p = settings.getOrCreateBoolean(10, "45820647", false);
        return p.get();
    }
}
