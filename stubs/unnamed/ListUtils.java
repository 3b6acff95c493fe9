/* Stands in for Guava's list helpers (ImmutableList.of, and an emptiness check) under the name the callers give them. */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List listOf(Object... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
