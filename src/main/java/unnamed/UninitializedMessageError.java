package unnamed;

/** A message missing required fields, as some callers name it. */
public final class UninitializedMessageError extends RuntimeException {
    public UninitializedMessageError() {
        super("Message was missing required fields.");
    }

    /** As the checked parse exception. */
    public InvalidProtocolException asInvalidProtocolException() {
        return new InvalidProtocolException(getMessage());
    }
}
