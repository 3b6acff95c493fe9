package unnamed;

import java.util.List;

/** The last element of a list, or null for an empty one, under the name FileProviderPathCheck gives it (dhb.aO). */
public final class CollectionHelpers {
    public static Object last(List list) {
        return dhb.aO(list);
    }
}
