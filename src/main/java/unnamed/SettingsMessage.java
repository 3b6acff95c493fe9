/*
 * Message type with five boolean and two int fields, dispatched by integer code like EmptyMessage.
 * The default instance is created at class load, registered with ProtoMessageBase and returned for
 * code 6. Code 4 creates a new empty instance, code 5 a DeviceConfig builder, and code 7 a lazily
 * created parser shared by all threads.
 */
package unnamed;

// Protobuf lite message
public final class SettingsMessage extends ProtoMessageBase implements ProtoMessageView {

    public static final SettingsMessage defaultInstance = new SettingsMessage();
    private static volatile InstanceParser PARSER;
    public boolean autoAccept;
    public boolean notify;
    public int retryCount;
    public boolean scanEnabled;
    public boolean secure;
    public boolean verified;
    public int mode;

    private SettingsMessage() {
        ProtoEmptyValues emptyValue = ProtoEmptyValues.instance;
    }

    @Override
    public final Object dispatch(int method, Object args) {
        // Codes are offset by one; code 2 and unknown codes throw a NullPointerException.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                throw null;
            case 2:
                // The array has seven entries, the same number as the declared fields, and a new
                // array and info object are built on each code 3 call.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", ""};
                SettingsMessage instance = defaultInstance;
                return new ProtoMessageInfo(instance, "", fieldInfo);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DeviceConfig((byte[][])null, (short[])null);
            case 5:
                return defaultInstance;
            case 6:
                InstanceParser parser = PARSER;
                // Uses the same double-checked locking as EmptyMessage; the volatile PARSER lets
                // the unlocked fast path see a complete parser.
                if (parser == null) {
                    synchronized((SettingsMessage.class)) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceParser newParser = new DefaultInstanceParser(defaultInstance);
                            PARSER = parser = newParser;
                        }
                        return parser;
                    }
                }

                return parser;
        }
    }

    static {
        // defaultInstance is assigned earlier in text order, so a non-null instance is registered.
        ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }
}
