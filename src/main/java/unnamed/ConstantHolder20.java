/*
 * Keeps one shared PrimesModuleProvider built with argument 20, created when this class loads.
 */
package unnamed;

public final class ConstantHolder20 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(20);
}
