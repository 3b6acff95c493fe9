/* Stands in for the Primes configuration options; only its type is used. */
package unnamed;

public interface Options {
}
