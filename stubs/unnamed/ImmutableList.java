/* Stands in for Guava's ImmutableList: an unmodifiable list made by ImmutableListBuilder (builderWithExpectedSize). */
package unnamed;

import java.util.AbstractList;

public final class ImmutableList extends AbstractList {
    /** Guava's initial builder capacity. */
    public static final int DEFAULT_SIZE = 4;

    private final Object[] elements;

    /** A builder; the expected size is only a capacity hint. */
    public static ImmutableListBuilder builderWithExpectedSize(int expectedSize) {
        return new ImmutableListBuilder();
    }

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
