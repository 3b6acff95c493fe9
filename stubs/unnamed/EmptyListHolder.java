/* kotlin.collections.EmptyList.INSTANCE under the name the path-prefix helper reads. */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListHolder() {}
}
