/*
 * Three service commands, each carrying a lowercase string label.
 */
package unnamed;

public enum ServiceCommand {
    UPDATE("update"),
    START("start"),
    STOP("stop");

    public final String label;

    static {
        dgr.s(values());
    }

    ServiceCommand(String label) {
        this.label = label;
    }
}
