package unnamed;

import java.util.List;
import java.util.function.Function;

/**
 * Picks one of the texts a path format captured, by its place: the mapper AttachmentHelper's folder
 * match builds keeps the second (the path relative to the shared folder).
 */
public final class GroupSelector implements Function<List<String>, String> {
    private final int index;

    public GroupSelector(int index) {
        this.index = index;
    }

    @Override
    public String apply(List<String> captured) {
        return captured.get(index);
    }
}
