/* Stands in for the Primes registry a Transformer reads; only its type is used. */
package unnamed;

public interface Registry {
}
