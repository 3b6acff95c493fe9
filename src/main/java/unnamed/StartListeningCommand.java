/*
 * Share command that starts listening under a device name, with a callback. Equality needs both
 * the name and the callback to match, and the hash is the name hash times 31 plus the callback
 * hash.
 */
package unnamed;

public final class StartListeningCommand implements ShareCommand {
    public final String deviceName;
    public final Function2 callback;

    public StartListeningCommand(String deviceName, Function2 callback) {
        this.deviceName = deviceName;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartListeningCommand)) {
            return false;
        }
        StartListeningCommand startListeningCommand = (StartListeningCommand) obj;
        return Closeables.equal(this.deviceName, startListeningCommand.deviceName) && Closeables.equal(this.callback, startListeningCommand.callback);
    }

    @Override
    public final int hashCode() {
        // deviceName and callback must both be non-null, or hashing throws NullPointerException.
        return (this.deviceName.hashCode() * 31) + this.callback.hashCode();
    }

    @Override
    public final String toString() {
        return "StartListening(deviceName=" + this.deviceName + ", callback=" + this.callback + ")";
    }
}
