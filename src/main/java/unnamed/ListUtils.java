package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List helpers under the name callers use. */
public final class ListUtils {
  private ListUtils() {}

  /** An unmodifiable list of the elements (Guava's ImmutableList.of). */
  public static List listOf(Object... elements) {
    return Collections.unmodifiableList(Arrays.asList(elements.clone()));
  }

  /** True for a null or empty list. */
  public static boolean isEmpty(List list) {
    return list == null || list.isEmpty();
  }
}
