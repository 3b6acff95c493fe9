/*
 * Enumerates four outcomes of a binder call, each carrying a name string spelled exactly like its
 * constant.
 */
package unnamed;

public enum BinderStatus {
    SUCCESS("SUCCESS"),
    REMOTE_EXCEPTION("REMOTE_EXCEPTION"),
    SERVICE_SPECIFIC_EXCEPTION("SERVICE_SPECIFIC_EXCEPTION"),
    FAILURE_NULL_BINDER("FAILURE_NULL_BINDER");

    public final String statusName;

    static {
        dgr.s(values());
    }

    BinderStatus(String statusName) {
        this.statusName = statusName;
    }
}
