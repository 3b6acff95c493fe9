/*
 * Wraps one SettingsFlags in a ValueHolder2 behind the shared static INSTANCE. The static
 * shortcuts, the values supplier and the values and bK methods all end in getValues.
 */
package unnamed;

public final class SettingsHolder implements Flag {

    public static final SettingsHolder INSTANCE =
        new SettingsHolder();

    public static boolean isSettingOneEnabled() {
        return INSTANCE.getValues().isFlagD();
    }

    public static boolean isSettingTwoEnabled() {
        return INSTANCE.getValues().isFlagH();
    }

    public static boolean isCumulativeCountEnabled() {
        return INSTANCE.getValues().isCumulativeCountEnabled();
    }

    /** The settings, as some callers read them. */
    public static final java.util.function.Supplier<SettingsValues> values = INSTANCE::getValues;

    /**
     * The static field values is built from INSTANCE, which is declared above it. Static
     * initializers run in order, so INSTANCE is already set; if the two were swapped, the bound
     * method reference would throw NullPointerException during class initialization.
     */
    public final SettingsValues values() {
        return getValues();
    }

    public final SettingsValues bK() {
        return getValues();
    }

    private final Flag holder;

    public SettingsHolder() {
        SettingsFlags s = new SettingsFlags();
        this.holder = new ValueHolder2(s);
    }

    @Override
    public final SettingsValues getValues() {
        ValueHolder2 vh = (ValueHolder2) holder;
        return (SettingsValues) vh.value;
    }
}
