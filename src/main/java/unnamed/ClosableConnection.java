package unnamed;

/** A connection that can be dropped. */
public interface ClosableConnection {
    void close();
}
