package unnamed;

/**
 * A holder class of the first build under one name (its other constructors belong to files still out). Built
 * with two byte arrays it is the lite binder's lock: {@link #mutex} lets one call run at a time.
 */
public final class AdvertiserSession {
    public final egg mutex;

    public AdvertiserSession(byte[] unused, byte[] moreUnused) {
        this.mutex = new MutexLock();
    }
}
