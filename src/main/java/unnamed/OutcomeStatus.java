/*
 * Two-valued result status, success or error, labelled by constant name and passed to dsr.B at
 * class load.
 */
package unnamed;

public enum OutcomeStatus {
    SUCCESS("SUCCESS"),
    ERROR("ERROR");

    public final String label;

    static {
        dsr.B(values());
    }

    OutcomeStatus(String label) {
        this.label = label;
    }
}
