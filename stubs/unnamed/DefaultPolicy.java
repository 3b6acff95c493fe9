/* Stands in for the Primes default URL sanitizer of network metrics. */
package unnamed;

public final class DefaultPolicy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
