package unnamed;

/** kotlin.Pair under another called name; {@link Pair} carries it. */
public final class NamedValue extends Pair {
    public NamedValue(Object first, Object second) {
        super(first, second);
    }
}
