/*
 * Passes a Boolean through a suspend-style call unchanged. a unboxes the argument, c stores it in
 * a fresh instance and b returns it without suspending. Modes 0 and 1 behave identically; the mode
 * only picks which constructor c uses.
 */
package unnamed;

public final class BooleanCollector extends dqu implements dsc {
    boolean flag;
    /**
     * Any value other than 0 is treated like 1, and c re-creates it as 1.
     */
    private final int mode;

    public BooleanCollector(dqd continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final Object a(Object value, Object continuation) {
        int i = this.mode;
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean
        // argument.
        Object obj = ((BooleanCollector) this.c(((Boolean) value).booleanValue(), (dqd) continuation)).b(doq.a);
        switch (i) {
            case 0:
                return obj;
            default:
                return obj;
        }
    }

    @Override
    public final Object b(Object result) {
        switch (this.mode) {
            case 0:
                Object coroutineSuspended = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                return this.flag;
            default:
                Object coroutineSuspended2 = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                return this.flag;
        }
    }

    @Override
    public final dqd c(Object value, dqd continuation) {
        switch (this.mode) {
            case 0:
                BooleanCollector collector = new BooleanCollector(continuation, 0);
                collector.flag = ((Boolean) value).booleanValue();
                return collector;
            default:
                BooleanCollector collector2 = new BooleanCollector(continuation, 1, null);
                collector2.flag = ((Boolean) value).booleanValue();
                return collector2;
        }
    }

    /**
     * The null byte[] argument only selects this overload and is ignored.
     */
    public BooleanCollector(dqd continuation, int mode, byte[] overloadMarker) {
        super(2, continuation);
        this.mode = mode;
    }
}
