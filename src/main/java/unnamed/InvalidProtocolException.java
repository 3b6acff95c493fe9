package unnamed;

/** Thrown when bytes do not parse as the message, as some callers name it. */
public final class InvalidProtocolException extends dai {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
