package unnamed;

/**
 * Stands in for Primes' startup component: work run once at application start. {@link #initialize()}
 * is the name the application calls it by.
 */
public interface Component {
    void run();

    default void initialize() {
        run();
    }
}
