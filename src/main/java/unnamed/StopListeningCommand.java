/*
 * Share command to stop listening that carries no data. INSTANCE is the shared one, but since
 * equals checks only the type and hashCode is a constant, instances from the int constructor
 * behave the same.
 */
package unnamed;

public final class StopListeningCommand implements ShareCommand {
    public static final StopListeningCommand INSTANCE = new StopListeningCommand();

    private StopListeningCommand() {
    }

    public StopListeningCommand(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StopListeningCommand;
    }

    @Override
    public final int hashCode() {
        return 1374793647;
    }

    @Override
    public final String toString() {
        return "StopListening";
    }
}
