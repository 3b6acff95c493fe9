/*
 * Holds one shared PrimesModuleProvider instance, created once when the class loads.
 */
package unnamed;

public final class SharedConstants {
    public static final PrimesModuleProvider shared = new PrimesModuleProvider(6);
}
