/* Stands in for Guava's ImmutableList as the path-format match builds one: j is builderWithExpectedSize, g add, f build.
 * AttachmentHelper names the same list FrozenList. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class cjv<E> extends FrozenList<E> {
    private cjv(List<E> elements) {
        super(elements);
    }

    public static <E> Builder<E> j(int expectedSize) {
        return new Builder<>(expectedSize);
    }

    public static final class Builder<E> extends FrozenListBuilder<E> {
        Builder(int expectedSize) {
            super(expectedSize);
        }

        public Builder<E> g(E element) {
            add(element);
            return this;
        }

        public cjv<E> f() {
            return new cjv<>(new ArrayList<>(elements));
        }
    }
}
