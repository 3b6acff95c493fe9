/*
 * Holds one shared PrimesModuleProvider built with the argument 10.
 */
package unnamed;

public final class TenPermitLimiter {
    public static final PrimesModuleProvider limiter = new PrimesModuleProvider(10);
}
