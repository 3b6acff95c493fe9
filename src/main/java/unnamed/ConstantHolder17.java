/*
 * Keeps one shared PrimesModuleProvider built with argument 17, created when this class loads.
 */
package unnamed;

public final class ConstantHolder17 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(17);
}
