package unnamed;

/**
 * Reads a flag's message value from its encoded bytes; {@code kind} names the message type.
 * The stand-in flag service keeps the encoded default as it is; kind 1 is Clearcut's {@code ConfigMessage}.
 */
public final class FlagParser {
    public final int kind;

    public FlagParser(int kind) {
        this.kind = kind;
    }

    public final Object parse(byte[] bytes) {
        return kind == 1 ? new ConfigMessage(cyv.q(bytes)) : cyv.q(bytes);
    }
}
