/* Stands in for Guava's ImmutableList as the path-format match builds one: j is builderWithExpectedSize, g add, f build. */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class cjv<E> extends AbstractList<E> {
    private final List<E> elements;

    private cjv(List<E> elements) {
        this.elements = elements;
    }

    public static <E> Builder<E> j(int expectedSize) {
        return new Builder<>(expectedSize);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    public static final class Builder<E> {
        private final List<E> elements;

        Builder(int expectedSize) {
            elements = new ArrayList<>(expectedSize);
        }

        public Builder<E> g(E element) {
            elements.add(element);
            return this;
        }

        public cjv<E> f() {
            return new cjv<>(new ArrayList<>(elements));
        }
    }
}
