/* Stands in for the handler a Primes lifecycle record belongs to; only its type is used. */
package unnamed;

public interface RecordTarget {
}
