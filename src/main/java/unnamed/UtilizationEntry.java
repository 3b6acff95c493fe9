/*
 * Defines a message with no fields set by the code, whose single default instance is handed to
 * czu.I when the class loads; the dispatch method answers the base class's codes with a fresh
 * instance, a MetricBuilder, that default or a parser.
 */
package unnamed;

/** An entry of {@link UtilizationMessage}'s repeated field; the code sets none of its fields. */
public final class UtilizationEntry extends czu implements dat {
    public static final UtilizationEntry DEFAULT_INSTANCE = new UtilizationEntry();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order.
        czu.I(UtilizationEntry.class, DEFAULT_INSTANCE);
    }

    private UtilizationEntry() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UtilizationEntry();
            case NEW_BUILDER:
                return new MetricBuilder(null, null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return czu.D(UtilizationEntry.class);
            // Any other method code gets null.
            default:
                return null;
        }
    }
}
