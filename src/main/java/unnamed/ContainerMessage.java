/*
 * Message type at the top of a chain whose child links lead through MiddleMessage, InnerMessage
 * and LeafMessage down to NameMessage. A shared DEFAULT is created and handed to czu.I when the
 * class loads, so it exists before any a() call can return it.
 */
package unnamed;

public final class ContainerMessage extends czu implements dat {
    public static final ContainerMessage DEFAULT = new ContainerMessage(0);
    public MiddleMessage child;
    private int bitField0_;

    static {
        czu.I(ContainerMessage.class, DEFAULT);
    }

    private ContainerMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object result;
        // Cases are keyed on i-1, so only codes 3 to 7 produce a value and every other code
        // returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", ""};
                ContainerMessage containerMessage = DEFAULT;
                result = new dbd(containerMessage, "", objArr);
                break;
            case 3:
                result = new ContainerMessage(0);
                break;
            case 4:
                result = new MetricBuilder((float[][]) null, (short[]) null);
                break;
            case 5:
                result = DEFAULT;
                break;
            case 6:
                result = czu.D(ContainerMessage.class);
                break;
            default:
                return null;
        }
        return result;
    }

    public ContainerMessage(int i) {
    }
}
