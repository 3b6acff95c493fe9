package unnamed;

/** A message missing required fields (UninitializedMessageException). */
public final class dbq extends RuntimeException {
    public dbq() {
        super("Message was missing required fields.");
    }

    /** As the checked parse exception. */
    public dai a() {
        return new dai(getMessage());
    }
}
