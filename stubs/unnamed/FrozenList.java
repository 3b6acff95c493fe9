/* Stands in for Guava's ImmutableList under the name AttachmentHelper's path-format match gives it; cjv is the same
 * list under its short name. */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class FrozenList<E> extends AbstractList<E> {
    private final List<E> elements;

    FrozenList(List<E> elements) {
        this.elements = elements;
    }

    /** builderWithExpectedSize. */
    public static <E> FrozenListBuilder<E> builderWithCapacity(int expectedSize) {
        return new FrozenListBuilder<>(expectedSize);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
