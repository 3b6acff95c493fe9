/* Stands in for the Primes metric-configuration interface that NetworkConfigurations implements. */
package unnamed;

public interface Configurable {
    int getMaxEvents();

    Provider getUrlSanitizer();

    boolean isEnabled();
}
