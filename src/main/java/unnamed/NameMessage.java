/*
 * Message type at the bottom of the chain, carrying one name string that starts out empty. It
 * registers DEFAULT with czu.I at class load and dispatches a() on the same codes as its parent
 * types.
 */
package unnamed;

public final class NameMessage extends czu implements dat {
    public static final NameMessage DEFAULT = new NameMessage();
    public String name = "";

    static {
        czu.I(NameMessage.class, DEFAULT);
    }

    private NameMessage() {
        dbc defaultValue = dbc.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object result;
        switch (i - 1) {
            case 2:
                // Unlike the other message types in the chain, the dbd here is given a one-element
                // array.
                Object[] objArr = {""};
                NameMessage nameMessage = DEFAULT;
                result = new dbd(nameMessage, "", objArr);
                break;
            case 3:
                result = new NameMessage();
                break;
            case 4:
                result = new MetricBuilder((boolean[][]) null, (short[]) null);
                break;
            case 5:
                result = DEFAULT;
                break;
            case 6:
                result = czu.D(NameMessage.class);
                break;
            default:
                return null;
        }
        return result;
    }
}
