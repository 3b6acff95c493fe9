/*
 * Message type whose child is the NameMessage, the last link before the name string. Class loading
 * registers DEFAULT with czu.I. a() maps codes 3 to 7 onto a dbd built from DEFAULT, a fresh
 * LeafMessage, a MetricBuilder, DEFAULT and czu.D's value in that order, and any other code yields
 * null.
 */
package unnamed;

public final class LeafMessage extends czu implements dat {
    public static final LeafMessage DEFAULT = new LeafMessage(0);
    public NameMessage child;
    private int bitField0_;

    static {
        czu.I(LeafMessage.class, DEFAULT);
    }

    private LeafMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object result;
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", ""};
                LeafMessage leafMessage = DEFAULT;
                result = new dbd(leafMessage, "", objArr);
                break;
            case 3:
                result = new LeafMessage(0);
                break;
            case 4:
                result = new MetricBuilder((short[][][]) null, (short[]) null);
                break;
            case 5:
                result = DEFAULT;
                break;
            case 6:
                result = czu.D(LeafMessage.class);
                break;
            default:
                return null;
        }
        return result;
    }

    public LeafMessage(int i) {
    }
}
