/*
 * Holds one shared PrimesModuleProvider, built with the argument 13.
 */
package unnamed;

/**
 * The default values.
 */
public final class Defaults2 {

  public static final PrimesModuleProvider DEFAULT_CONFIG = new PrimesModuleProvider(13);
}
