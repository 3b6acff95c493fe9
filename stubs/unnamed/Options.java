/* Stands in for the Primes configuration options; only its type and its mode constant are used. */
package unnamed;

public interface Options {
    int MODE = 0;
}
