/*
 * A message class whose dynamicMethod answers numbered requests: the initialization flag, a schema
 * description, a new instance, a DeviceConfig, the shared default instance and a lazily built
 * parser. The static block registers the default instance with MessageParser when the class loads.
 */
package unnamed;

public final class ComplexMessage extends MessageParser implements MessageContract {
    private static volatile InstanceParser parser;
    public static final ComplexMessage DEFAULT_INSTANCE = new ComplexMessage();
    public int flags;
    public int size;
    public EmbeddedValue header;
    public ProtoList values = ProtoLists.EMPTY;
    /**
     * Stays 2 until the default branch stores 0 for a null argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    static {
        MessageParser.registerDefault(ComplexMessage.class, DEFAULT_INSTANCE);
    }

    private ComplexMessage() {}

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Branches are keyed by method minus one, so method 1 reads the flag, methods 3 to 7 map
        // to branches 2 to 6, and method 2 or any other value reaches the default.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] fields = new Object[]{"", "", ItemMessage.class, "", "", EnumVerifier.DEFAULT};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ComplexMessage();
            case 4:
                return new DeviceConfig((byte[]) null, (char[]) null, (char[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                InstanceParser result = parser;
                if (result == null) {
                    synchronized (ComplexMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                if (arg == null) this.memoizedIsInitialized = 0; else this.memoizedIsInitialized = 1;
                return null;
        }
    }
}
