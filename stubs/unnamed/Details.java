/* Stands in for a Primes process-details message kept in a ProcessSample; only its type is used. */
package unnamed;

public class Details {
}
