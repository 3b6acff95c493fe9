package unnamed;

/** The sender's HTTP helpers: peer URLs and ids, and the clients that talk to peers. */
public final class MimeUtils {
    /** AskRequest holds one as its companion. */
    public MimeUtils() {
    }

    /** The outcome the call recorder is given for a provider result: code 0 succeeds, any other fails. */
    public OutcomeStatus statusFor(int resultCode) {
        return resultCode == 0 ? OutcomeStatus.SUCCESS : OutcomeStatus.ERROR;
    }
}
