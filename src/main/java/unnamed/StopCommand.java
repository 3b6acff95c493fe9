/*
 * Share command to stop, with a flag asking for an immediate stop; the no-argument constructor
 * gives a non-immediate stop. Equality and hashing follow the flag alone, so all non-immediate
 * stops are interchangeable.
 */
package unnamed;

public final class StopCommand implements ShareCommand {
    public final boolean immediate;

    public StopCommand(boolean immediate) {
        this.immediate = immediate;
    }

    public StopCommand() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopCommand)) {
            return false;
        }
        StopCommand stopCommand = (StopCommand) obj;
        return this.immediate == stopCommand.immediate;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.immediate);
    }

    @Override
    public final String toString() {
        return "Stop(immediate=" + this.immediate + ")";
    }
}
