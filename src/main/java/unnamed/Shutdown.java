/*
 * Stateless discovery command shared as INSTANCE; the int constructor ignores its argument.
 */
package unnamed;

public final class Shutdown implements DiscoveryEvent {
  public static final Shutdown INSTANCE = new Shutdown(0);

  private Shutdown() {}

  public Shutdown(int i) {
    this();
  }
}
