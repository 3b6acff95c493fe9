/*
 * Keeps one shared PrimesModuleProvider built with argument 15, created when this class loads.
 */
package unnamed;

public final class ConstantHolder15 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(15);
}
