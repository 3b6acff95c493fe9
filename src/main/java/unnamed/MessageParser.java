package unnamed;

/** The proto message base, as some messages name it; see {@link czu}. */
public abstract class MessageParser extends czu {
    public static void registerDefault(Class<?> type, MessageParser defaultInstance) {
        czu.I(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, Object arg);

    @Override
    public final MessageParser newMutableInstance() {
        return (MessageParser) super.newMutableInstance();
    }

    @Override
    protected final Object a(int method, Object arg) {
        return dynamicMethod(method, arg);
    }
}
