/*
 * Wraps one TimeoutSourceImpl in a ValueHolder2 behind the shared static INSTANCE. Unlike the
 * other holders it has no static shortcut, so callers go through INSTANCE.getValues().
 */
package unnamed;

public final class TimeoutHolder implements Flag {

    public static final TimeoutHolder INSTANCE =
        new TimeoutHolder();

    private final Flag holder;

    public TimeoutHolder() {
        TimeoutSourceImpl source = new TimeoutSourceImpl();
        this.holder = new ValueHolder2(source);
    }

    @Override
    public final TimeoutSource getValues() {
        ValueHolder2 vh = (ValueHolder2) holder;
        return (TimeoutSource) vh.value;
    }
}
