/*
 * Keeps one shared PrimesModuleProvider built with argument 14, created when this class loads.
 */
package unnamed;

public final class ConstantHolder14 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(14);
}
