/*
 * Service commands update, start and stop, each carrying its lowercase name as label and passed to
 * dsr.B at class load.
 */
package unnamed;

public enum ServiceAction {
    UPDATE("update"),
    START("start"),
    STOP("stop");

    public final String label;

    static {
        dsr.B(values());
    }

    ServiceAction(String label) {
        this.label = label;
    }
}
