/*
 * Stateless discovery command shared as INSTANCE; the int constructor ignores its argument.
 */
package unnamed;

public final class Reset implements DiscoveryEvent {
  public static final Reset INSTANCE = new Reset(0);

  private Reset() {}

  public Reset(int i) {
    this();
  }
}
