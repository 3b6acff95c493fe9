package unnamed;

/** A deferred step of the logging setup: the owner and which of its steps this is. */
public final class DeferredFactory {
    public final Object owner;
    public final int step;

    public DeferredFactory(Object owner, int step) {
        this.owner = owner;
        this.step = step;
    }
}
