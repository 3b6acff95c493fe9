/*
 * Message type holding an InnerMessage child and itself held by ContainerMessage. DEFAULT is built
 * and passed to czu.I once, when the class initialises.
 */
package unnamed;

public final class MiddleMessage extends czu implements dat {
    public static final MiddleMessage DEFAULT = new MiddleMessage(0);
    public InnerMessage child;
    private int bitField0_;

    static {
        czu.I(MiddleMessage.class, DEFAULT);
    }

    private MiddleMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object result;
        // Subtracting one means code 3 asks for the dbd over DEFAULT, 4 for a new instance, 5 for
        // a MetricBuilder, 6 for DEFAULT and 7 for czu.D's value; all other codes get null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", ""};
                MiddleMessage middleMessage = DEFAULT;
                result = new dbd(middleMessage, "", objArr);
                break;
            case 3:
                result = new MiddleMessage(0);
                break;
            case 4:
                result = new MetricBuilder((byte[][][]) null, (short[]) null);
                break;
            case 5:
                result = DEFAULT;
                break;
            case 6:
                result = czu.D(MiddleMessage.class);
                break;
            default:
                return null;
        }
        return result;
    }

    public MiddleMessage(int i) {
    }
}
