/*
 * Acceptance states per transfer; the accept coroutine switches NOT_ACCEPTED to ACCEPTED.
 */
package unnamed;

public enum AcceptanceState {
    NOT_ACCEPTED, ACCEPTED, IN_PROGRESS;

    AcceptanceState()
    {
    }

    static {
        KotlinIntrinsics.enumEntries(values());
    }
}
