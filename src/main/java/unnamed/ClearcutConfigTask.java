/*
 * Registers a VersionedTask with a fixed version number whose run does nothing.
 */
package unnamed;

public final class ClearcutConfigTask extends VersionedTask {
    public ClearcutConfigTask() {
        super(71415400);
    }

    @Override
    public final void run() {
    }
}
