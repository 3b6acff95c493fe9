/*
 * A message type whose only field is an initialized flag; it registers a shared default instance
 * with ProtoParser when the class loads and answers framework queries in dispatchProto.
 */
package unnamed;

public final class ProtoMessage extends ProtoParser implements ProtoMessageOps {
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage(0);
    public boolean initialized;

    public ProtoMessage(int unused) {
    }

    static {
        ProtoParser.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override // unnamed.ProtoParser
    protected final Object dispatchProto(int methodId, Object arg) {
        // The id is shifted down by one: id 3 gives a layout with empty info, 4 a new instance, 5
        // a MetricBuilder, 6 the default instance, 7 the parser; 2 and any other id give null.
        int i = methodId - 1;
        if (i != 1) {
            if (i == 2) {
                Object[] args = {""};
                return new MessageLayout(DEFAULT_INSTANCE, "", args);
            }
            if (i == 3) {
                return new ProtoMessage(0);
            }
            if (i == 4) {
                return new MetricBuilder((char[][]) null, (short[]) null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i != 6) {
                return null;
            }
            return ProtoParser.parserFor(ProtoMessage.class);
        }
        return null;
    }
}
