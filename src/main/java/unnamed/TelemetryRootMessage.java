/*
 * A root message whose schema array lists the PayloadMessage, SimpleMessage, ComplexMessage and
 * VersionInfo classes. Its dynamicMethod answers the same numbered requests as the other message
 * classes, using nested ifs instead of a switch.
 */
package unnamed;

public final class TelemetryRootMessage extends MessageParser implements MessageContract {
    private static volatile InstanceParser parser;
    public static final TelemetryRootMessage DEFAULT_INSTANCE = new TelemetryRootMessage();
    public int state = 0;
    public Object payload;
    /**
     * 2 means unset; the fall-through branch stores 0 for a null argument and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    static {
        MessageParser.registerDefault(TelemetryRootMessage.class, DEFAULT_INSTANCE);
    }

    private TelemetryRootMessage() {}

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Index 0 returns the flag, 2 the schema, 3 a new instance, 4 a DeviceConfig, 5 the
        // default instance and 6 the parser; index 1 and any other value reach the flag update.
        int safeIndex = method - 1;
        if (safeIndex != 0) {
            if (safeIndex != 2) {
                if (safeIndex != 3) {
                    if (safeIndex != 4) {
                        if (safeIndex != 5) {
                            if (safeIndex == 6) {
                                // This is the fast path without locking; the synchronized block
                                // re-reads the volatile field, so only one parser is ever stored.
                                InstanceParser instance = TelemetryRootMessage.parser;
                                if (instance != null) {
                                    return instance;
                                }
                                synchronized (TelemetryRootMessage.class) {
                                    InstanceParser localInstance = TelemetryRootMessage.parser;
                                    if (localInstance == null) {
                                        localInstance = new DefaultInstanceParser(TelemetryRootMessage.DEFAULT_INSTANCE);
                                        TelemetryRootMessage.parser = localInstance;
                                    }
                                    return localInstance;
                                }
                            }
                            if (arg == null) this.memoizedIsInitialized = 0; else this.memoizedIsInitialized = 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DeviceConfig((int[]) null, (byte[]) null, (char[]) null);
                }
                return new TelemetryRootMessage();
            }
            Object[] flattenedFields = new Object[]{"", "", PayloadMessage.class, SimpleMessage.class, ComplexMessage.class, VersionInfo.class};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", flattenedFields);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
