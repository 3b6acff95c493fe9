/*
 * Holds one shared PrimesModuleProvider built with the argument 7.
 */
package unnamed;

public final class Defaults {
  public static final PrimesModuleProvider DEFAULT_LIMIT = new PrimesModuleProvider(7);
}
