/* Stands in for Guava's ImmutableList: an unmodifiable list made by ImmutableListBuilder. */
package unnamed;

import java.util.AbstractList;

public final class ImmutableList extends AbstractList {
    /** Guava's initial builder capacity. */
    public static final int DEFAULT_SIZE = 4;

    private final Object[] elements;

    ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
