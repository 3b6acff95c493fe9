/* Stands in for Guava's Optional as a Primes configuration holds it; {@link OptionalValue} is the class. */
package unnamed;

public abstract class Optional2 {
}
