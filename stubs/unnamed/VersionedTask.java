/* Stands in for Clearcut's configuration task tagged with the client version it belongs to. */
package unnamed;

public abstract class VersionedTask implements Runnable {
    public final int version;

    protected VersionedTask(int version) {
        this.version = version;
    }
}
