/* Stands in for Guava's Optional as a Primes configuration holds it; only its type is used. */
package unnamed;

public abstract class Optional2 {
}
