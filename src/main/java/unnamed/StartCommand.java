/*
 * Share command that starts with the given advertising options and an update callback. Two
 * commands are equal only when both the options and the callback are equal, and the hash is the
 * options hash times 31 plus the callback hash.
 */
package unnamed;

public final class StartCommand implements ShareCommand {
    public final AdvertisingOptions options;
    public final Function2 onUpdate;

    public StartCommand(AdvertisingOptions options, Function2 onUpdate) {
        this.options = options;
        this.onUpdate = onUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartCommand)) {
            return false;
        }
        StartCommand startCommand = (StartCommand) obj;
        return Closeables.equal(this.options, startCommand.options) && Closeables.equal(this.onUpdate, startCommand.onUpdate);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so neither may be null.
        return (this.options.hashCode() * 31) + this.onUpdate.hashCode();
    }

    @Override
    public final String toString() {
        return "Start(options=" + this.options + ", onUpdate=" + this.onUpdate + ")";
    }
}
