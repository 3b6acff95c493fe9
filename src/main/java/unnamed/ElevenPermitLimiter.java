/*
 * Holds one shared PrimesModuleProvider built with the argument 11.
 */
package unnamed;

public final class ElevenPermitLimiter {
    public static final PrimesModuleProvider limiter = new PrimesModuleProvider(11);
}
