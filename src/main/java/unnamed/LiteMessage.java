package unnamed;

/** The proto message base, as some messages name it; see {@link czu}. */
public abstract class LiteMessage extends czu {
    /** Parses {@code length} bytes from {@code offset} as a message of the default instance's type. */
    public static LiteMessage parsePartial(czu defaultInstance, byte[] bytes, int offset, int length, Object registry) throws MessageParseException {
        try {
            return (LiteMessage) czu.parse(defaultInstance, java.util.Arrays.copyOfRange(bytes, offset, offset + length));
        } catch (dai e) {
            throw new MessageParseException(e.getMessage());
        }
    }

    /** Every field of the own runtime is optional, so a parsed message is always initialized. */
    public static void checkInitialized(LiteMessage message) throws MessageParseException {
        if (message != null && !message.n()) {
            throw new MessageParseException("Message was missing required fields.");
        }
    }
}
