/* Stands in for Guava's ImmutableList.Builder under the name AttachmentHelper gives it (cjv.Builder's g/f). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FrozenListBuilder<E> {
    final List<E> elements;

    FrozenListBuilder(int expectedSize) {
        elements = new ArrayList<>(expectedSize);
    }

    public FrozenListBuilder<E> add(E element) {
        elements.add(element);
        return this;
    }

    public FrozenList<E> build() {
        return new FrozenList<>(new ArrayList<>(elements));
    }
}
