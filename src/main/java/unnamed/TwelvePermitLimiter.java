/*
 * Holds one shared PrimesModuleProvider built with the argument 12.
 */
package unnamed;

public final class TwelvePermitLimiter {
    public static final PrimesModuleProvider limiter = new PrimesModuleProvider(12);
}
