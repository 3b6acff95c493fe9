/*
 * Keeps one shared PrimesModuleProvider built with argument 18, created when this class loads.
 */
package unnamed;

public final class ConstantHolder18 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(18);
}
