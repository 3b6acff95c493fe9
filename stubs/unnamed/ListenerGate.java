package unnamed;

/** Stands in for the Primes check whether its startup listeners run. */
public interface ListenerGate {
    boolean isEnabled();
}
