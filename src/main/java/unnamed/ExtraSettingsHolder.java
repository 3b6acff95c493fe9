/*
 * Wraps one ExtraSettingsFlags in a ValueHolder2 behind the shared static INSTANCE, with
 * isExtraEnabled as a static shortcut to the isExtraW setting. getValues casts the wrapper back to
 * reach it.
 */
package unnamed;

public final class ExtraSettingsHolder implements Flag {

    public static final ExtraSettingsHolder INSTANCE =
        new ExtraSettingsHolder();

    public static boolean isExtraEnabled() {
        return INSTANCE.getValues().isExtraW();
    }

    private final Flag holder;

    public ExtraSettingsHolder() {
        ExtraSettingsFlags e = new ExtraSettingsFlags();
        this.holder = new ValueHolder2(e);
    }

    @Override
    public final ExtraSettingsValues getValues() {
        ValueHolder2 vh = (ValueHolder2) holder;
        return (ExtraSettingsValues) vh.value;
    }
}
