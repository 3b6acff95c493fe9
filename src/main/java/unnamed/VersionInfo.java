/*
 * A message class with a text label and four int fields. Its dynamicMethod returns a constant
 * initialization flag of 1, a schema description, a new instance, a DeviceConfig, the default
 * instance or a lazily built shared parser, and throws for other numbers.
 */
package unnamed;

public final class VersionInfo extends MessageParser implements MessageContract {
    private static volatile InstanceParser parser;
    public static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();
    /**
     * Starts empty for instances made by the private constructor, including the default instance.
     */
    public String label = "";
    public int major;
    public int minor;
    public int patch;
    public int flags;

    static {
        MessageParser.registerDefault(VersionInfo.class, DEFAULT_INSTANCE);
    }

    private VersionInfo() {}

    /**
     * Sets only the label; the second argument is ignored and the numeric fields stay 0.
     */
    public VersionInfo(String label, Object unused) {
        this.label = label;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new VersionInfo();
            case 4:
                // The cast types of the null arguments select which DeviceConfig constructor runs.
                return new DeviceConfig((float[]) null, (byte[]) null, (char[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                InstanceParser result = parser;
                if (result == null) {
                    synchronized (VersionInfo.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
