package unnamed;

/** The proto message base, as some messages name it; see {@link czu}. */
public abstract class ProtoMessageBase extends czu {
    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        czu.I(type, defaultInstance);
    }

    public abstract Object dispatch(int method, Object arg);

    @Override
    protected final Object a(int method, Object arg) {
        return dispatch(method, arg);
    }
}
