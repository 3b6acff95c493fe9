/*
 * Keeps one shared PrimesModuleProvider built with argument 19, created when this class loads.
 */
package unnamed;

public final class ConstantHolder19 {
    public static final PrimesModuleProvider FACTORY = new PrimesModuleProvider(19);
}
