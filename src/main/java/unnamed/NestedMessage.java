/*
 * A message type with no fields: one shared default instance is registered with the base class at
 * class load, and the method a answers each request number with that instance, a new one, an empty
 * schema or a lazily built parser.
 */
package unnamed;

/** A message that ProtoWithBox names as a field type; the code shows none of its fields, so it has none. */
public final class NestedMessage extends coh implements cpk {
    public static final NestedMessage DEFAULT_INSTANCE;
    private static volatile cpq PARSER;

    static {
        NestedMessage nestedMessage = new NestedMessage();
        DEFAULT_INSTANCE = nestedMessage;
        coh.y(NestedMessage.class, nestedMessage);
    }

    private NestedMessage() {}

    @Override
    public final Object a(int i, Object arg) {
        // The request number is shifted down by one, so request 1 lands in case 0; request 2 and
        // any number outside 1 to 7 get null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new cpu(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NestedMessage();
            case 4:
                return new DeviceConfig(null, null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cpq p = PARSER;
                if (p == null) {
                    // Double-checked locking on the volatile field builds the parser once, even
                    // when callers race.
                    synchronized (NestedMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new cod(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                return null;
        }
    }
}
