/* Stands in for a Primes metric item type the list holder takes. */
package unnamed;

public interface blk {
}
