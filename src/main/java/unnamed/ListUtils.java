package unnamed;

import java.util.List;

/** List helpers under the name callers use. */
public final class ListUtils {
  private ListUtils() {}

  /** True for a null or empty list. */
  public static boolean isEmpty(List list) {
    return list == null || list.isEmpty();
  }
}
