/*
 * Holds one FlagSourceImpl in a ValueHolder2 behind a private static INSTANCE. Outside code
 * therefore reads the shared flag only through isFlagEnabled or through getValues on an instance
 * it creates.
 */
package unnamed;

public final class FlagHolder implements Flag {

    private static final FlagHolder INSTANCE =
        new FlagHolder();

    public static boolean isFlagEnabled() {
        return INSTANCE.getValues().isEnabled();
    }

    private final Flag holder;

    public FlagHolder() {
        FlagSourceImpl impl = new FlagSourceImpl();
        this.holder = new ValueHolder2(impl);
    }

    @Override
    public final FlagSource2 getValues() {
        ValueHolder2 vh = (ValueHolder2) holder;
        return (FlagSource2) vh.value;
    }
}
