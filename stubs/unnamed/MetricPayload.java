/* Stands in for a Primes metric payload message kept in a MetricSample; only its type is used. */
package unnamed;

public class MetricPayload {
}
