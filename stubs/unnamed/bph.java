/* Stands in for a Primes handler type ButtonResources' registry constructor holds. */
package unnamed;

public interface bph {
}
