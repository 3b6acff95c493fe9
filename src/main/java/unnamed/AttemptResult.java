/*
 * Outcome codes for an attempt, each labelled with its own constant name; dsr.B receives the full
 * values() array when the class loads.
 */
package unnamed;

public enum AttemptResult {
    ATTEMPT("ATTEMPT"),
    SUCCESS("SUCCESS"),
    FAILURE_REMOTE_EXCEPTION("FAILURE_REMOTE_EXCEPTION"),
    FAILURE_NULL_BINDER("FAILURE_NULL_BINDER"),
    FAILURE_NULL_POINTER_EXCEPTION("FAILURE_NULL_POINTER_EXCEPTION");

    public final String label;

    static {
        dsr.B(values());
    }

    AttemptResult(String label) {
        this.label = label;
    }
}
