/*
 * Protobuf-style message type with a single list field. The shared DEFAULT instance is registered
 * with ProtoParser when the class loads.
 */
package unnamed;

public final class DefaultProto extends ProtoParser implements ProtoMessageOps {

    public static final DefaultProto DEFAULT;
    public ListField value;

    static {
        DefaultProto defaultProto = new DefaultProto();
        DEFAULT = defaultProto;
        ProtoParser.registerDefaultInstance(DefaultProto.class, defaultProto);
    }

    private DefaultProto() {
        this.value = dbc.a;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // The operation code is lowered by one before matching, so code 3 reaches case 2 and
        // returns the raw message info, code 4 a new instance, code 7 the parser, and unmatched
        // codes return null.
        switch (i - 1) {
            case 2:
                return new RawMessage(DEFAULT, "", new Object[]{""});
            case 3:
                return new DefaultProto();
            case 4:
                return new MetricBuilder((short[]) null, (int[]) null);
            case 5:
                return DEFAULT;
            case 6:
                return ProtoParser.parserFor(DefaultProto.class);
            default:
                return null;
        }
    }
}
