package unnamed;

import java.util.Iterator;

/**
 * Stand-in for XMPCore's XMPNodeUtils as the app's embedded copy names it: {@code d} finds a
 * schema node below the root by namespace, {@code b} a child by name (neither creates one here, as
 * the only caller passes false).
 */
public final class acq {
  private acq() {}

  public static acp d(acp root, String namespace, String prefix, boolean create) {
    return b(root, namespace, create);
  }

  public static acp b(acp parent, String name, boolean create) {
    for (java.util.Iterator<Object> it = parent.h(); it.hasNext(); ) {
      acp child = (acp) it.next();
      if (name != null && name.equals(child.a_2)) {
        return child;
      }
    }
    return null;
  }
}
