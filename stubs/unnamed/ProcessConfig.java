/* Stands in for the Primes process configuration: the process's name. */
package unnamed;

public final class ProcessConfig {
    public final String processName;

    public ProcessConfig(String processName) {
        this.processName = processName;
    }
}
