/* Stands in for Guava's ImmutableSet (copyOf): a set that keeps its elements' order and cannot be changed. */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FrozenSet extends AbstractSet<Object> {
    private final Set<Object> elements;

    private FrozenSet(Collection<?> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    public static FrozenSet copyOf(Collection<?> elements) {
        return elements instanceof FrozenSet ? (FrozenSet) elements : new FrozenSet(elements);
    }

    @Override
    public Iterator<Object> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
