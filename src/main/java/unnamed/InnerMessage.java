/*
 * Message type whose child is a LeafMessage, sitting between MiddleMessage and LeafMessage in the
 * chain. Its DEFAULT is registered with czu.I at class load, and a() answers numeric codes with a
 * dbd built on DEFAULT, a new instance, a MetricBuilder, DEFAULT itself or czu.D's value.
 */
package unnamed;

public final class InnerMessage extends czu implements dat {
    public static final InnerMessage DEFAULT = new InnerMessage(0);
    public LeafMessage child;
    private int bitField0_;

    static {
        czu.I(InnerMessage.class, DEFAULT);
    }

    private InnerMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object result;
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", ""};
                InnerMessage innerMessage = DEFAULT;
                result = new dbd(innerMessage, "", objArr);
                break;
            case 3:
                result = new InnerMessage(0);
                break;
            case 4:
                result = new MetricBuilder((char[][][]) null, (short[]) null);
                break;
            case 5:
                result = DEFAULT;
                break;
            case 6:
                result = czu.D(InnerMessage.class);
                break;
            default:
                return null;
        }
        return result;
    }

    public InnerMessage(int i) {
    }
}
