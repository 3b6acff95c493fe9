/*
 * Defines a message type with no fields whose behaviour is reached through one dispatch method
 * keyed by an integer code. A single default instance is created at class load and registered with
 * ProtoMessageBase. Dispatch hands out that instance, builds fresh instances and builders, and
 * lazily creates one parser over it that all callers share.
 */
package unnamed;

// Protobuf lite message without fields
public final class EmptyMessage extends ProtoMessageBase implements ProtoMessageView {

    public static final EmptyMessage defaultInstance = new EmptyMessage(0);
    private static volatile InstanceParser PARSER;

    private EmptyMessage() {
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        // Codes are shifted down by one, so code 1 returns the byte 1, code 2 and any unknown code
        // throw a NullPointerException, and code 7 yields the parser.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                throw null;
            case 2:
                EmptyMessage instance = defaultInstance;
                return new ProtoMessageInfo(instance, "", null);
            case 3:
                return new EmptyMessage(0);
            case 4:
                return new DeviceConfig((char[][])null, (short[])null);
            case 5:
                return defaultInstance;
            case 6:
                InstanceParser parser = PARSER;
                // This is double-checked locking: PARSER is volatile so a thread that skips the
                // lock still sees a fully built parser, and the second read inside the lock stops
                // two threads from both creating one.
                if (parser == null) {
                    synchronized(EmptyMessage.class) {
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

    public EmptyMessage(int marker) {
    }

    static {
        // Static initialisers run in text order, so defaultInstance is already assigned here and
        // the registered instance is not null.
        ProtoMessageBase.registerDefaultInstance(EmptyMessage.class, defaultInstance);
    }
}
