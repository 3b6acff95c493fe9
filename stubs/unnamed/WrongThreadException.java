package unnamed;

/** Stands in for Primes' exception for a call made off the thread it must run on. */
public final class WrongThreadException extends IllegalStateException {
    public WrongThreadException(String message) {
        super(message);
    }
}
