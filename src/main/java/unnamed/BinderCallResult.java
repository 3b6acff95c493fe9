/*
 * Results of a binder call, each labelled with its own constant name; the full values() array goes
 * to dsr.B at class load.
 */
package unnamed;

public enum BinderCallResult {
    SUCCESS("SUCCESS"),
    REMOTE_EXCEPTION("REMOTE_EXCEPTION"),
    SERVICE_SPECIFIC_EXCEPTION("SERVICE_SPECIFIC_EXCEPTION"),
    FAILURE_NULL_BINDER("FAILURE_NULL_BINDER");

    public final String label;

    static {
        dsr.B(values());
    }

    BinderCallResult(String label) {
        this.label = label;
    }
}
