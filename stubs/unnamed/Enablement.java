/* Stands in for the Primes enablement enum, held as its number: 1 default, 2 disabled, 3 enabled. */
package unnamed;

public final class Enablement {
    public static String toName(int enablement) {
        switch (enablement) {
            case 1:
                return "DEFAULT";
            case 2:
                return "DISABLED";
            case 3:
                return "ENABLED";
            default:
                return "null";
        }
    }
}
