package unnamed;

/** Thrown when bytes do not parse as the message, as some callers name it. */
public final class MessageParseException extends dai {
    public MessageParseException(String message) {
        super(message);
    }
}
