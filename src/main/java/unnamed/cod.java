package unnamed;

/** Parses the message type of a default instance (the runtime's DefaultInstanceBasedParser). */
public class cod extends AbstractMessageParser implements cpq, InstanceParser {
    private final czu defaultInstance;

    public cod(Object defaultInstance) {
        this.defaultInstance = (czu) defaultInstance;
    }

    @Override
    public final Object d(cyy input, czh registry) throws dai {
        return czu.parse(defaultInstance, (byte[]) input.a());
    }

    @Override
    public final das parsePartial(byte[] bytes, int length, czh registry) {
        try {
            return czu.parse(defaultInstance, java.util.Arrays.copyOf(bytes, length));
        } catch (dai e) {
            // The parse failure reaches the caller of b() as the checked exception it declares.
            throw cod.<RuntimeException>rethrow(e);
        }
    }

    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /** Parses a whole encoded message. */
    public final Object parseFrom(byte[] bytes) throws dai {
        return b(bytes, bytes.length, czh.a);
    }
}
