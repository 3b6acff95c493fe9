/*
 * Protobuf message class with one string field, text; its default instance is registered with coh
 * when the class loads, and a() answers runtime requests by number.
 */
package unnamed;

public final class SimpleStringProto extends coh implements cpk {
    public static final SimpleStringProto DEFAULT_INSTANCE;
    private static volatile cpq PARSER;
    public String text = "";

    static {
        SimpleStringProto simpleStringProto = new SimpleStringProto();
        DEFAULT_INSTANCE = simpleStringProto;
        coh.y(SimpleStringProto.class, simpleStringProto);
    }

    private SimpleStringProto() {
        cpt emptyInstance = cpt.a;
    }

    @Override
    public final Object a(int i, Object arg) {
        // Keyed on i - 1: 0 gives byte 1, 2 a cpu over the default instance, 3 a new instance, 4 a
        // DeviceConfig, 5 the default instance, 6 the parser; other values throw
        // NullPointerException via throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return new cpu(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SimpleStringProto();
            case 4:
                return new DeviceConfig((short[][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one cod for this
                // class, even under concurrent calls.
                cpq p = PARSER;
                if (p == null) {
                    synchronized (SimpleStringProto.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new cod(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw null;
        }
    }
}
