package unnamed;

/**
 * Stand-in for XMPCore's PropertyOptions as the app's embedded copy names it: a bit set of options;
 * {@code e} sets a bit, {@code g} reads one, {@code b} merges another set, {@code c} tells a
 * composite (struct or array) node.
 */
public class acz {
  private int options;

  public acz(int options) {
    this.options = options;
  }

  public void e(int mask, boolean value) {
    options = value ? options | mask : options & ~mask;
  }

  public boolean g(int mask) {
    return (options & mask) != 0;
  }

  public void b(acz other) {
    if (other != null) {
      options |= other.options;
    }
  }

  /** Struct (0x100) or array (0x200). */
  public boolean c() {
    return (options & 0x300) != 0;
  }
}
