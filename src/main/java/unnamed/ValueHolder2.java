package unnamed;

/** Holds one value, fixed at construction. */
public final class ValueHolder2 implements Flag {
    public final Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
