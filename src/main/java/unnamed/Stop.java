/*
 * Stateless discovery command shared as INSTANCE; the int constructor ignores its argument.
 */
package unnamed;

public final class Stop implements DiscoveryEvent {
  public static final Stop INSTANCE = new Stop(0);

  private Stop() {}

  public Stop(int i) {
    this();
  }
}
