/*
 * Wraps one LimitsSourceImpl in a ValueHolder2 behind the shared static INSTANCE. Each static
 * shortcut reads one LimitsSource value through that INSTANCE.
 */
package unnamed;

public final class LimitsHolder implements Flag {

    public static final LimitsHolder INSTANCE =
        new LimitsHolder();

    public static boolean isLimitAEnabled() {
        return INSTANCE.getValues().isLimitA();
    }

    public static boolean isLimitBEnabled() {
        return INSTANCE.getValues().isLimitC();
    }

    public static boolean isLimitCEnabled() {
        return INSTANCE.getValues().isLimitD();
    }

    public static boolean isLimitDEnabled() {
        return INSTANCE.getValues().isLimitF();
    }

    public static boolean isLimitEEnabled() {
        return INSTANCE.getValues().isLimitG();
    }

    public static boolean isLimitFEnabled() {
        return INSTANCE.getValues().isLimitH();
    }

    public static boolean isAsyncChecksumEnabled() {
        return INSTANCE.getValues().isAsyncChecksumEnabled();
    }

    private final Flag holder;

    public LimitsHolder() {
        LimitsSourceImpl impl = new LimitsSourceImpl();
        this.holder = new ValueHolder2(impl);
    }

    /**
     * The first cast matches the ValueHolder2 that the constructor, the only writer of holder,
     * stores; changing that type there would make this cast throw ClassCastException.
     */
    @Override
    public final LimitsSource getValues() {
        ValueHolder2 vh = (ValueHolder2) holder;
        return (LimitsSource) vh.value;
    }
}
