/* Stands in for a Primes application-state listener type (what the lifecycle callbacks {@link azl} hold). */
package unnamed;

public interface azj {
}
