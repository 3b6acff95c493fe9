package unnamed;

/** The outcome of an /Ask, in the order the send job matches: accepted, rejected, timed out, failed. */
public enum SendResult {
    SUCCESS,
    REJECTED,
    TIMED_OUT,
    FAILED
}
