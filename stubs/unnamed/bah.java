package unnamed;

/** Stands in for a Primes entry point of the application component (a marker). */
public interface bah {
}
