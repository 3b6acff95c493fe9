/* Stands in for the periodic task ButtonResources schedules (kind 12 of a merged runnable whose body is not in the
 * tree; it does nothing here). */
package unnamed;

public final class lf implements Runnable {
    private final Object owner;
    private final int kind;

    public lf(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
