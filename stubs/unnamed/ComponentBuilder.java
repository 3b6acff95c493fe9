/* Stands in for a Primes component builder; only its type is used. */
package unnamed;

public class ComponentBuilder {
}
