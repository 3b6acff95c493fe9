/* Stands in for a Primes owner type ButtonResources' periodic-task constructor holds. */
package unnamed;

public interface bbu {
}
