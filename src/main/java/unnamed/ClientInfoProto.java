/*
 * Message type with an int flags field, an EmptyProto nested field and a label that defaults to
 * the empty string. The static block registers DEFAULT_INSTANCE through czu.I when the class
 * initializes.
 */
package unnamed;

public final class ClientInfoProto extends czu implements dat {
    public static final ClientInfoProto DEFAULT_INSTANCE = new ClientInfoProto();
    public int flags;
    public EmptyProto nested;
    public String label = "";

    static {
        czu.I(ClientInfoProto.class, DEFAULT_INSTANCE);
    }

    private ClientInfoProto() {
        cyv empty = cyv.d;
    }

    // Answers the generated-message requests, selected by ordinal.
    @Override
    protected final Object a(int i, Object obj) {
        // Each case is the request minus one: a request of 4 lands on case 3 and builds a fresh
        // instance, and a request of 6 returns the shared default.
        switch (i - 1) {
            case 3:
                return new ClientInfoProto();
            case 2:
                return new dbd(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new MetricBuilder((short[][][]) null, (char[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return czu.D(ClientInfoProto.class);
            default:
                return null;
        }
    }
}
