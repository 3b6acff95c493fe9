/*
 * Defines a message type with no fields. Its one default instance is registered with MessageParser
 * when the class loads. dynamicMethod answers the message runtime's numbered requests with a
 * schema, a new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

/** A message that the telemetry messages name as a field type; the code shows none of its fields, so it has none. */
public final class EmbeddedValue extends MessageParser implements MessageContract {
    /**
     * Created on first request and then reused; volatile, together with the locked re-check below,
     * means concurrent first requests all receive the same parser.
     */
    private static volatile InstanceParser parser;
    public static final EmbeddedValue DEFAULT_INSTANCE = new EmbeddedValue();

    static {
        // Runs once, at class initialisation, after DEFAULT_INSTANCE is assigned, so the
        // registered instance is never null.
        MessageParser.registerDefault(EmbeddedValue.class, DEFAULT_INSTANCE);
    }

    private EmbeddedValue() {}

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps method numbers 1 to 7 onto cases 0 to 6. Method 2 (case 1) and any
        // number outside that range return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmbeddedValue();
            case 4:
                return new DeviceConfig(null, null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                InstanceParser result = parser;
                if (result == null) {
                    synchronized (EmbeddedValue.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                return null;
        }
    }
}
