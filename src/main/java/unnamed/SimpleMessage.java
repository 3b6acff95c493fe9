/*
 * A message class with a count and an embedded items value. Its dynamicMethod returns a fixed
 * initialization flag of 1, a schema description, a new instance, a DeviceConfig, the default
 * instance or a shared parser. The static block registers the default instance.
 */
package unnamed;

public final class SimpleMessage extends MessageParser implements MessageContract {
    private static volatile InstanceParser parser;
    public static final SimpleMessage DEFAULT_INSTANCE = new SimpleMessage(0);
    public int count;
    public EmbeddedValue items;

    static {
        MessageParser.registerDefault(SimpleMessage.class, DEFAULT_INSTANCE);
    }

    private SimpleMessage() {}

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new SimpleMessage(0);
            case 4:
                return new DeviceConfig((boolean[]) null, (byte[]) null, (char[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field plus the second read under the class
                // lock ensure that only one parser is created and that every thread sees it fully
                // built.
                InstanceParser result = parser;
                if (result == null) {
                    synchronized (SimpleMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // throw null raises NullPointerException, so method 2 and any unknown number fail
                // here.
                throw null;
        }
    }

    public SimpleMessage(int marker) {}
}
