package unnamed;

/**
 * The proto message base, as some messages name it; see {@link czu}. Its messages answer the
 * generated requests under one of two names.
 */
public abstract class ProtoParser extends czu {
    public static void registerDefault(Class<?> type, ProtoParser defaultInstance) {
        czu.I(type, defaultInstance);
    }

    public static void registerDefaultInstance(Class<?> type, ProtoParser defaultInstance) {
        czu.I(type, defaultInstance);
    }

    public static cod parserFor(Class<?> type) {
        return czu.D(type);
    }

    protected Object dispatchProto(int method, Object arg) {
        return null;
    }

    protected Object dynamicMethod(int method, Object arg) {
        return dispatchProto(method, arg);
    }

    @Override
    protected final Object a(int method, Object arg) {
        return dynamicMethod(method, arg);
    }
}
