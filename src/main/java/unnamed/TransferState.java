/*
 * Transfer lifecycle states; AskResponder accepts a transfer by moving its entry from NOT_ACCEPTED
 * to ACCEPTED.
 */
package unnamed;

public enum TransferState {
    NOT_ACCEPTED,
    ACCEPTED,
    IN_PROGRESS,
    NEW_WORKFLOW;

    static {
        dsr.B(values());
    }
}
