/*
 * Keeps one shared PrimesModuleProvider built with argument 16, created when this class loads.
 */
package unnamed;

public final class ConstantHolder16 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(16);
}
